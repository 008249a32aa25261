/*
 * Turns any exception from Camera.open into a null return, so every caller has to check for null
 * before using the camera.
 */
package com.calveren.quadraticequationsolverv1.camera;

import android.hardware.Camera;

public class CameraUtil {

    /**
     * The default camera, or null where it can't be opened (none, in use, or not permitted).
     */
    public static Camera getCameraInstance() {
        try {
            return Camera.open();
        } catch (Exception e) {
            return null;
        }
    }
}
