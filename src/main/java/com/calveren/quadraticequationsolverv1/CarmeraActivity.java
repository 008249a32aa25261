/*
 * Gives the camera screen its window: onCreate only inflates activity_carmera, and the fragment
 * declared there, which the tests fetch by camera_fragment, does all the work.
 */
package com.calveren.quadraticequationsolverv1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The camera screen. Its layout holds CameraFragment, which does the shooting and the solving.
 */
public class CarmeraActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carmera);
    }
}
