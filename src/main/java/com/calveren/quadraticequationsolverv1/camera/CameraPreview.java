/*
 * Holds a camera opened elsewhere and drives its preview from the surface callbacks. The
 * constructor registers the view as its own holder callback, surfaceCreated points the camera at
 * the new surface and starts it, and autoFocus forwards a focus request with no result callback.
 */
package com.calveren.quadraticequationsolverv1.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the camera's live picture. It is its own holder callback, so the preview starts once its
 * surface exists.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = CameraPreview.class.getSimpleName();

    private final Camera mCamera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The camera screen is portrait and the sensor landscape.
            mCamera.setDisplayOrientation(90);
            // Preview frames aren't drawn until a surface is supplied, so this must come before
            // startPreview.
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            // A failure is only logged; the preview stays dark and the caller isn't told.
            Log.e(TAG, "Error starting the camera preview", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void autoFocus() {
        mCamera.autoFocus(null);
    }
}
