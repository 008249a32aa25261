/*
 * Shows a step-by-step working for one of three equation kinds, picked by the "eqType" string
 * saved in the "instruction" preferences. onCreateView binds every view, hides all quadratic step
 * views, then shows either the shared linear/quadratic layout or the simultaneous layout and calls
 * the matching solver. Linear and quadratic coefficients come from the fragment's arguments, while
 * the simultaneous pair's six coefficients and two variable names come from the same preferences
 * file. Each solver computes its answer in float arithmetic and writes KaTeX strings wrapped in $
 * into MathView widgets, so the views must be bound before any solver runs.
 */
package com.calveren.quadraticequationsolverv1;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import katex.hourglass.in.mathlib.MathView;

public class SolutionFragment extends Fragment {
    /**
     * Holds the working for both linear and quadratic input; the simultaneous solver uses
     * SimLayout instead.
     */
    private RelativeLayout QuadLinLayout;
    private RelativeLayout SimLayout;
    private RelativeLayout solutionLay;
    private TextView complexText;
    private TextView mulSimF, mulSimS;
    private TextView putSimF;
    /**
     * Hidden when the discriminant is negative and shown otherwise, always the opposite of
     * complexText.
     */
    private LinearLayout belowAnswer;
    /**
     * sqareroot keeps the discriminant's square root from the last quadraticSol run that had real
     * roots.
     */
    private float sqareroot, sqrvalue;
    private SharedPreferences sharedPreferences;

    //for Loading Math Formula
    private String quadEqFormula = "$x=\\frac{-b\\pm\\sqrt{b^2-4ac}}{2a}$";
    /**
     * Simultaneous-equation views: the two input equations, their scaled copies, the one-variable
     * result, the back-substitution and the final answer.
     */
    private MathView SimEquFirst, SimEquSec, MulSimEquFirst, MulSimEquSec, AnswerView, SolveSimEquView;
    private MathView putSimEquFirst;
    /**
     * Quadratic steps; linear input reuses formula and twoAView only.
     */
    private MathView formula, squareBView, fourACView, twoAView, putValuesView;
    private MathView X1_View, X2_View;
    private WebView eqFormula;
    /**
     * Copies of the coefficients read from the arguments; coeffiecientA is only set for quadratic
     * input.
     */
    private int coeffiecientA, coeffiecientB, coeffiecientC;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_solution, container, false);

        // The same "instruction" file is read by instructions for its "flag" key.
        sharedPreferences = getActivity().getSharedPreferences("instruction", Context.MODE_PRIVATE);
        QuadLinLayout = rootView.findViewById(R.id.Quad_linear_Layout);
        SimLayout = rootView.findViewById(R.id.simultaneousEqu_layout);
        complexText = rootView.findViewById(R.id.tv_complex);
        mulSimF = rootView.findViewById(R.id.mulTxtF);
        mulSimS = rootView.findViewById(R.id.mulTxtS);
        putSimF = rootView.findViewById(R.id.putValueTxt);
        belowAnswer = rootView.findViewById(R.id.below_sol);
        SimEquFirst = rootView.findViewById(R.id.SimEquF);
        SimEquSec = rootView.findViewById(R.id.SimEquS);
        MulSimEquFirst = rootView.findViewById(R.id.MulSimEquF);
        MulSimEquSec = rootView.findViewById(R.id.MulSimEquS);
        SolveSimEquView = rootView.findViewById(R.id.SolvSimEquF);
        putSimEquFirst = rootView.findViewById(R.id.putValueSimEquF);
        AnswerView = rootView.findViewById(R.id.Answer);
        formula = rootView.findViewById(R.id.math);
        squareBView = rootView.findViewById(R.id.squareB_view);
        fourACView = rootView.findViewById(R.id.fourAC_view);
        twoAView = rootView.findViewById(R.id.twoA_view);
        putValuesView = rootView.findViewById(R.id.putValues);
        X1_View = rootView.findViewById(R.id.x1_view);
        X2_View = rootView.findViewById(R.id.x2_view);


        //setting mathformula to disappear
        formula.setVisibility(View.GONE);
        // Everything starts hidden so the linear path, which re-shows only formula and twoAView,
        // leaves the other quadratic step views out of sight.
        squareBView.setVisibility(View.GONE);
        fourACView.setVisibility(View.GONE);
        twoAView.setVisibility(View.GONE);
        putValuesView.setVisibility(View.GONE);
        X1_View.setVisibility(View.GONE);
        X2_View.setVisibility(View.GONE);


        //for checking Equation Type
        if (sharedPreferences.getString("eqType", "quadratic").equals("linear")) {
            QuadLinLayout.setVisibility(View.VISIBLE);
            SimLayout.setVisibility(View.GONE);
            //if equation is linear
            coeffiecientB = getArguments().getInt("b");
            coeffiecientC = getArguments().getInt("c");
            String linearVar = getArguments().getString("linVar");
            linearSol(coeffiecientB, coeffiecientC, linearVar);
        } else if (sharedPreferences.getString("eqType", "quadratic").equals("simultaneous")) {
            //for simultaneous equations
            QuadLinLayout.setVisibility(View.GONE);
            SimLayout.setVisibility(View.VISIBLE);
            // Missing keys fall back to 0 and an empty variable name.
            simultaneousEquation(sharedPreferences.getInt("af", 0), sharedPreferences.getInt("bf", 0), sharedPreferences.getInt("cf", 0), sharedPreferences.getInt("as", 0), sharedPreferences.getInt("bs", 0), sharedPreferences.getInt("cs", 0), sharedPreferences.getString("fv", ""), sharedPreferences.getString("sv", ""));
        } else {
            QuadLinLayout.setVisibility(View.VISIBLE);
            SimLayout.setVisibility(View.GONE);
            //else quadratic Equation
            coeffiecientA = getArguments().getInt("a");
            coeffiecientB = getArguments().getInt("b");
            coeffiecientC = getArguments().getInt("c");
            quadraticSol(coeffiecientA, coeffiecientB, coeffiecientC);
        }
        return rootView;
    }


    //SIMULTANEOUS EQUATION SOLVER::
    public void simultaneousEquation(int af, int bf, int cf, int as, int bs, int cs, String varibleF, String variableS) {
        // Solves by elimination: each coefficient is split into a sign string and its digits, both
        // equations are shown, then the first matching pair of multipliers decides which variable
        // is eliminated.
        String cAF = String.valueOf(af);
        String cAFsign = "+";
        // For a negative value such as -12 the split on digits leaves ["-"], so the sign becomes
        // "-" and the text "12"; one-character values such as 0 to 9 keep the "+" default.
        if (cAF.length() > 1) {
            Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
            Matcher mA = pA.matcher(cAF);
            if (mA.matches()) {
                String[] checkSign = cAF.split("[\\d]");
                if (checkSign[0].equals("+") || checkSign[0].equals("-")) {
                    cAFsign = checkSign[0];
                    cAF = cAF.substring(1);
                }
            }else{
                cAFsign="+";
            }
        }
        // absAF is the magnitude used for scaling; the sign stays in cAFsign and is reattached
        // when scaled values are parsed back into floats.
        int absAF = Integer.parseInt(cAF);

        // The same sign split is repeated for each remaining coefficient.
        String cBF = String.valueOf(bf);
        String cBFsign = "+";
        if (cBF.length() > 1) {
            Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
            Matcher mA = pA.matcher(cBF);
            if (mA.matches()) {
                String[] checkSign = cBF.split("[\\d]");
                if (checkSign[0].equals("+") || checkSign[0].equals("-")) {
                    cBFsign = checkSign[0];
                    cBF = cBF.substring(1);
                }
            }else{
                cBFsign="+";
            }
        }
        int absBF = Integer.parseInt(cBF);

        String cCF = String.valueOf(cf);
        String cCFsign = "+";
        if (cCF.length() > 1) {
            Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
            Matcher mA = pA.matcher(cCF);
            if (mA.matches()) {
                String[] checkSign = cCF.split("[\\d]");
                if (checkSign[0].equals("+") || checkSign[0].equals("-")) {
                    cCFsign = checkSign[0];
                    cCF = cCF.substring(1);
                }
            }else{
                cCFsign="+";
            }
        }
        int absCF = Integer.parseInt(cCF);


        String cAS = String.valueOf(as);
        String cASsign = "+";
        if (cAS.length() > 1) {
            Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
            Matcher mA = pA.matcher(cAS);
            if (mA.matches()) {
                String[] checkSign = cAS.split("[\\d]");
                if (checkSign[0].equals("+") || checkSign[0].equals("-")) {
                    cASsign = checkSign[0];
                    cAS = cAS.substring(1);
                }
            }else{
                cASsign="+";
            }
        }
        int absAS = Integer.parseInt(cAS);

        String cBS = String.valueOf(bs);
        String cBSsign = "+";
        if (cBS.length() > 1) {
            Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
            Matcher mA = pA.matcher(cBS);
            if (mA.matches()) {
                String[] checkSign = cBS.split("[\\d]");
                if (checkSign[0].equals("+") || checkSign[0].equals("-")) {
                    cBSsign = checkSign[0];
                    cBS = cBS.substring(1);
                }
            }else{
            cBSsign="+";
        }
        }
        int absBS = Integer.parseInt(cBS);

        String cCS = String.valueOf(cs);
        String cCSsign = "+";
        if (cCS.length() > 1) {
            Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
            Matcher mA = pA.matcher(cCS);
            if (mA.matches()) {
                String[] checkSign = cCS.split("[\\d]");
                if (checkSign[0].equals("+") || checkSign[0].equals("-")) {
                    cCSsign = checkSign[0];
                    cCS = cCS.substring(1);
                }
            }else{
            cCSsign="+";
        }
        }
        int absCS = Integer.parseInt(cCS);

        // Shows both equations with explicit signs, e.g. af=2, bf=-3, cf=5 with variables x and y
        // gives $+2x-3y=+5$.
        SimEquFirst.setDisplayText("$" + cAFsign + cAF + varibleF + cBFsign + cBF + variableS + "=" + cCFsign + cCF + "$");
        SimEquSec.setDisplayText("$" + cASsign + cAS + varibleF + cBSsign + cBS + variableS + "=" + cCSsign + cCS + "$");
        // Tries multipliers 1 to 15 for each equation, the outer loop scaling the first and the
        // inner loop the second, until a scaled x or y coefficient matches; if no pair in that
        // range matches, the method returns with only the two input equations shown.
        for (int i = 1; i <= 15; i++) {
            int naf = absAF * i;
            int nbf = absBF * i;
            int ncf = absCF * i;
            for (int j = 1; j <= 15; j++) {
                int nas = absAS * j;
                int nbs = absBS * j;
                int ncs = absCS * j;
                // Both scaled coefficients of the second equation only grow with j, so once both
                // exceed the first equation's no later j can match and the next i is tried.
                if (nas > naf && nbs > nbf) {
                    break;
                }
                // Equal x coefficients: x is eliminated by adding the equations, after negating
                // the second one when the x signs agree so the x terms cancel.
                if (naf == nas) {
                    float nMidVarVal, nEndVarVal, y, x;
                    if (cAFsign.equals(cASsign)) {
                        // The flipped signs stay in the local variables for the display lines
                        // below; later iterations never see them because this branch always
                        // returns.
                        if (cASsign.equals("-")) {
                            cASsign = "+";
                        } else {
                            cASsign = "-";
                        }
                        if (cBSsign.equals("-")) {
                            cBSsign = "+";
                        } else {
                            cBSsign = "-";
                        }
                        if (cCSsign.equals("-")) {
                            cCSsign = "+";
                        } else {
                            cCSsign = "-";
                        }
                        nMidVarVal = Float.parseFloat(cBFsign + nbf) + Float.parseFloat(cBSsign + nbs);
                        nEndVarVal = Float.parseFloat(cCFsign + ncf) + Float.parseFloat(cCSsign + ncs);
                        // Example: 2x+3y=8 and 2x+y=4 match at i=j=1; the second is negated, so
                        // nMidVarVal=3-1=2, nEndVarVal=8-4=4 and y=2.
                        y = nEndVarVal / nMidVarVal;
                        float xMidMul = Float.parseFloat(cBFsign + nbf) * y;
                        float xEnd = Float.parseFloat(cCFsign + ncf) - xMidMul;
                        // Back-substitutes into the scaled first equation: x=(8-3*2)/2=1 in the
                        // example above.
                        x = xEnd / Float.parseFloat(cAFsign + naf);
                    } else {
                        // Opposite x signs already cancel when added, so no flip is needed.
                        nMidVarVal = Float.parseFloat(cBFsign + nbf) + Float.parseFloat(cBSsign + nbs);
                        nEndVarVal = Float.parseFloat(cCFsign + ncf) + Float.parseFloat(cCSsign + ncs);
                        y = nEndVarVal / nMidVarVal;
                        float xMidMul = Float.parseFloat(cBFsign + nbf) * y;
                        float xEnd = Float.parseFloat(cCFsign + ncf) - xMidMul;
                        x = xEnd / Float.parseFloat(cAFsign + naf);
                    }

                    mulSimF.setText("Multiply Equation 1 with " + i);
                    mulSimS.setText("Multiply Equation 2 with " + j);
                    MulSimEquFirst.setDisplayText("$" + cAFsign + naf + varibleF + cBFsign + nbf + variableS + "=" + cCFsign + ncf + "$");
                    // Uses the possibly negated signs, so the second scaled equation appears in
                    // the form that was added.
                    MulSimEquSec.setDisplayText("$" + cASsign + nas + varibleF + cBSsign + nbs + variableS + "=" + cCSsign + ncs + "$");
                    // The floats print through Float.toString, e.g. 2.0 rather than 2.
                    SolveSimEquView.setDisplayText("$" + nMidVarVal + variableS + "=" + nEndVarVal + "$\n$" + variableS + "=" + y + "$");
                    putSimF.setText("Put the Value of " + variableS + " in Equ 1");
                    putSimEquFirst.setDisplayText("$" + cAFsign + naf + varibleF + cBFsign + nbf + "(" + y + ")=" + cCFsign + ncf + "$");
                    AnswerView.setDisplayText("$" + varibleF + "=" + x + "$");
                    return;
                } else if (nbf == nbs) {
                    float nStartVarVal, nEndVarVal, x, y;
                    // When the y signs agree, all three sign strings of the second equation are
                    // negated before adding.
                    if (cBFsign.equals(cBSsign)) {
                        if (cASsign.equals("-")) {
                            cASsign = "+";
                        } else {
                            cASsign = "-";
                        }
                        if (cBSsign.equals("-")) {
                            cBSsign = "+";
                        } else {
                            cBSsign = "-";
                        }
                        if (cCSsign.equals("-")) {
                            cCSsign = "+";
                        } else {
                            cCSsign = "-";
                        }
                        nStartVarVal = Float.parseFloat(cAFsign + naf) + Float.parseFloat(cASsign + nas);
                        nEndVarVal = Float.parseFloat(cCFsign + ncf) + Float.parseFloat(cCSsign + ncs);
                        // Example: x+2y=5 and 3x+2y=9 match at i=j=1; the second is negated,
                        // giving nStartVarVal=1-3=-2, nEndVarVal=5-9=-4, x=2, then
                        // y=(5-1*2)/2=1.5.
                        x = nEndVarVal / nStartVarVal;
                        float xMidMul = Float.parseFloat(cAFsign + naf) * x;
                        float xEnd = Float.parseFloat(cCFsign + ncf) - xMidMul;
                        y = xEnd / Float.parseFloat(cBFsign + nbf);
                    } else {
                        nStartVarVal = Float.parseFloat(cAFsign + naf) + Float.parseFloat(cASsign + nas);
                        nEndVarVal = Float.parseFloat(cCFsign + ncf) + Float.parseFloat(cCSsign + ncs);
                        x = nEndVarVal / nStartVarVal;
                        float xMidMul = Float.parseFloat(cAFsign + naf) * x;
                        float xEnd = Float.parseFloat(cCFsign + ncf) - xMidMul;
                        y = xEnd / Float.parseFloat(cBFsign + nbf);
                    }

                    mulSimF.setText("Multiply Equation 1 with " + i);
                    mulSimS.setText("Multiply Equation 2 with " + j);
                    MulSimEquFirst.setDisplayText("$" + cAFsign + naf + varibleF + cBFsign + nbf + variableS + "=" + cCFsign + ncf + "$");
                    MulSimEquSec.setDisplayText("$" + cASsign + nas + varibleF + cBSsign + nbf + variableS + "=" + cCSsign + ncs + "$");
                    // In this branch the eliminated form solves for the first variable, and
                    // AnswerView then shows the second.
                    SolveSimEquView.setDisplayText("$" + nStartVarVal + varibleF + "=" + nEndVarVal + "$\n$" + varibleF + "=" + x + "$");
                    putSimF.setText("Put the Value of " + varibleF + " in Equ 1");
                    putSimEquFirst.setDisplayText("$" + cAFsign + naf + "(" + x + ")" + cBFsign + nbf + variableS + "=" + cCFsign + ncf + "$");
                    AnswerView.setDisplayText("$" + variableS + "=" + y + "$");
                    return;
                }
            }
        }
    }


    //LINEAR EQUATION SOLUTION::
    public void linearSol(int a, int b, String var) {
        // Writes var as the fraction b over a and then its float value; complexText is hidden
        // because this path has no discriminant.
        formula.setVisibility(View.VISIBLE);
        complexText.setVisibility(View.GONE);
        twoAView.setVisibility(View.VISIBLE);
        formula.setDisplayText("$" + var + "=\\frac{" + b + "}{" + a + "}$");

        // Float division: a=4, b=10 gives 2.5, where integer division would have given 2.
        float x = Float.valueOf(b) / Float.valueOf(a);
        twoAView.setDisplayText("$" + var + "=" + x + "$");
    }


    //QUADRATIC EQUATION SOLUTION::
    public void quadraticSol(int a, int b, int c) {
        //setting mathformula to visible
        formula.setVisibility(View.VISIBLE);
        // Re-shows every step view that onCreateView hid.
        squareBView.setVisibility(View.VISIBLE);
        fourACView.setVisibility(View.VISIBLE);
        twoAView.setVisibility(View.VISIBLE);
        putValuesView.setVisibility(View.VISIBLE);
        X1_View.setVisibility(View.VISIBLE);
        X2_View.setVisibility(View.VISIBLE);

        formula.setDisplayText(quadEqFormula);
        // Products are computed in int and then widened to float; for a=1, b=-3, c=2 they are 9.0,
        // 8.0 and 2.0, so the discriminant is 1.0.
        float squareB = b * b;
        float fourAC = a * c * 4;
        float twoA = a * 2;
        squareBView.setDisplayText("$b^2=" + squareB + "$");
        fourACView.setDisplayText("$4ac=" + fourAC + "$");
        twoAView.setDisplayText("$2a=" + twoA + "$");
        float sqaurerootValue = squareB - fourAC;
        // Negativity is decided from the float's text, which is in E notation from magnitude
        // 10^7, as in "-1.6E7".
        Pattern p = Pattern.compile("[-][\\d.E]+");
        Matcher m = p.matcher(String.valueOf(sqaurerootValue));
        // A negative discriminant has no real roots, so only complexText is shown and belowAnswer
        // is hidden.
        if (m.matches()) {
            complexText.setVisibility(View.VISIBLE);
            belowAnswer.setVisibility(View.GONE);
        } else {
            complexText.setVisibility(View.GONE);
            belowAnswer.setVisibility(View.VISIBLE);
            sqareroot = (float) Math.sqrt(sqaurerootValue);
            // The sign before 4ac is chosen so a negative fourAC prints as plus its magnitude
            // rather than a double minus; -b is shown with its own sign.
            putValuesView.setDisplayText("$x=\\frac{" + (-b) + "\\pm\\sqrt{" + squareB + (fourAC < 0 ? "+" + (-fourAC) : "-" + fourAC) + "}}{" + twoA + "}$");
            // x1 takes the positive root: with the example above sqareroot=1.0, so
            // x1=(1.0+3)/2.0=2.0.
            float uppervaluex1 = sqareroot - b;
            float x1 = uppervaluex1 / twoA;
            // The pattern forces four decimals and drops a zero integer part, so 2 prints as
            // 2.0000 and 0.5 as .5000.
            DecimalFormat numberFormat = new DecimalFormat("#.0000");
            X1_View.setDisplayText("$x1=\\frac{" + (-b) + "+" + sqareroot + "}{" + twoA + "}$\n$x1=" + numberFormat.format(x1) + "$");
            // x2 takes the negative root: (3-1.0)/2.0=1.0, shown as 1.0000.
            float uppervaluex2 = -b - sqareroot;
            float x2 = uppervaluex2 / twoA;
            X2_View.setDisplayText("$x2=\\frac{" + (-b) + "-" + sqareroot + "}{" + twoA + "}$\n$x2=" + numberFormat.format(x2) + "$");
        }
    }

}
