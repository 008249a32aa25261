/*
 * Shows the input instructions with a sample equation in a MathView, then hands over to
 * CarmeraActivity, either at once when the stored "flag" is false or when chngIntent runs.
 */
package com.calveren.quadraticequationsolverv1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import katex.hourglass.in.mathlib.MathView;

public class instructions extends AppCompatActivity {
    private SharedPreferences sharedPreferences;
    private MathView mathView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        sharedPreferences=getSharedPreferences("instruction",MODE_PRIVATE);
        mathView = findViewById(R.id.point1mathview);
        mathView.setDisplayText("$+15x^2-10x-3=0$");

        boolean flag=sharedPreferences.getBoolean("flag",true);
        if (flag==false){
            Intent intent=new Intent(instructions.this,CarmeraActivity.class);
            startActivity(intent);
            // finish() removes this screen so Back from the camera does not return to it.
            finish();
        }
    }

    /**
     * Its View parameter fits Android's onClick handler form.
     */
    public void chngIntent(View v){
        Intent i = new Intent(instructions.this, CarmeraActivity.class);
        startActivity(i);
        finish();
    }
}
