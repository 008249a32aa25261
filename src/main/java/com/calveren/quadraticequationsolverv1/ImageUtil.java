/*
 * Stateless static helpers: toBitmap decodes a whole JPEG array, giving null if BitmapFactory
 * can't read it, and rotate returns a new, turned copy.
 */
package com.calveren.quadraticequationsolverv1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/**
 * Turns the camera's JPEG bytes into a bitmap and turns bitmaps upright.
 */
public class ImageUtil {

    public static Bitmap toBitmap(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90-degree turn swaps the sides, so 640x480 comes back as 480x640.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
