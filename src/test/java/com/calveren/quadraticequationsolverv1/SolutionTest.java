/*
 * Each solve starts a new AppHost with all the given equations queued and shoots one per equation,
 * pressing Next photo in between. It then presses Solution and returns the visible text of the
 * result area.
 */
package com.calveren.quadraticequationsolverv1;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calveren.quadraticequationsolverv1.stubs.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Equations read from photos, one after another, then the Solution button. */
@RunWith(RobolectricTestRunner.class)
public class SolutionTest {

    /** What the result and the solution show. */
    private String solve(String... equations) throws Exception {
        AppHost host = new AppHost().launch(equations).pressStart();
        for (int i = 0; i < equations.length; i++) {
            if (i > 0) {
                host.press(R.id.nextPhoto);
            }
            host.shoot();
        }
        host.press(R.id.sol_btn);
        return host.screen(R.id.webview_container);
    }

    @Test
    public void quadraticShowsItsCoefficientsAndTwoRoots() throws Exception {
        String shown = solve("x^{2}-3x+2=0");
        assertTrue(shown.contains("It is Quadratic equation\na=1\nb=-3\nc=2\n"));
        // For x^2-3x+2: b^2 = 9, 4ac = 4·1·2 = 8 and 2a = 2, and the roots (3±1)/2 are 2 and 1.
        assertTrue(shown.contains("$b^2=9.0$\n$4ac=8.0$\n$2a=2.0$\n"));
        assertTrue(shown.contains("$x1=2.0000$") && shown.contains("$x2=1.0000$"));
    }

    @Test
    public void aSignAloneBeforeALetterIsOne() throws Exception {
        String quadratic = solve("x^{2}-x-2=0");
        // x^2-x-2 has b = -1, so the roots (1±3)/2 give x2 = -1. For the pair, adding both
        // equations gives 3x = 6, so x = 2 and y = 1.
        assertTrue(quadratic.contains("b=-1\n") && quadratic.contains("$x2=-1.0000$"));
        String pair = solve("2x-y=3", "x+y=3");
        assertTrue(pair.contains("$x=2.0$") && pair.contains("$y=1.0$"));
    }

    @Test
    public void negativeDiscriminantShowsComplexRootsText() throws Exception {
        // 4 - 20 = -16 is negative, so no x1 line may appear.
        String shown = solve("x^{2}+2x+5=0");
        assertTrue(shown.contains("the roots are complex"));
        assertFalse(shown.contains("x1="));
    }

    @Test
    public void linearIsSolvedForItsLetter() throws Exception {
        String shown = solve("2x+3=7");
        assertTrue(shown.contains("It is Linear equation"));
        // 7 - 3 = 4, divided by a = 2.
        assertTrue(shown.contains("$x=\\frac{4}{2}$\n$x=2.0$\n"));
    }

    @Test
    public void oneLetterTwiceIsSummed() throws Exception {
        assertTrue(solve("2x+3x=10").contains("$x=2.0$"));
    }

    @Test
    public void simultaneousPairIsSolved() throws Exception {
        String shown = solve("2x+3y=8", "2x+1y=4");
        assertTrue(shown.contains("Two simultaneous equations are entered"));
        // Subtracting the second equation from the first gives 2y = 4, so y = 2 and x = (8-6)/2 =
        // 1. The next pair writes the same second equation with its terms swapped.
        assertTrue(shown.contains("$y=2.0$") && shown.contains("$x=1.0$"));
        shown = solve("2x+3y=8", "1y+2x=4");
        assertTrue(shown.contains("$y=2.0$") && shown.contains("$x=1.0$"));
    }

    @Test
    public void aStartedPairGoesOnAfterTheAppIsStartedAgain() throws Exception {
        // The first launch shoots only half of a pair. The pair is expected to outlive that
        // session, so y = 2 completes it and x = (8-6)/2 = 1.
        new AppHost().launch("2x+3y=8").pressStart().shoot();
        String shown = solve("y=2");
        assertTrue(shown.contains("$x=1.0$") && shown.contains("$y=2.0$"));
    }

    @Test
    public void negativeCoefficientsKeepTheirSignsInBackSubstitution() throws Exception {
        // 2x-3y=-4 minus 2x+y=4 gives -4y = -8, so y = 2 and x = (4-2)/2 = 1. In the second pair,
        // -2x+3y=4 minus x+3y=7 gives -3x = -3, so x = 1 and y = (7-1)/3 = 2.
        String shown = solve("2x-3y=-4", "2x+1y=4");
        assertTrue(shown.contains("$y=2.0$") && shown.contains("$x=1.0$"));
        shown = solve("-2x+3y=4", "1x+3y=7");
        assertTrue(shown.contains("$x=1.0$") && shown.contains("$y=2.0$"));
    }

    @Test
    public void otherLetterAfterAStartedPairIsRefused() throws Exception {
        assertTrue(solve("2x+3y=8", "3z=6").contains("Variable not matched"));
    }

    @Test
    public void otherKindsOfEquationAreNotSolved() throws Exception {
        assertTrue(solve("\\sqrt{x}=2").contains("We are not providing solution of this type of equation"));
    }
}
