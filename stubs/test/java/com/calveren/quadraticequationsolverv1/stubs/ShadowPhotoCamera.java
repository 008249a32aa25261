package com.calveren.quadraticequationsolverv1.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the phone's camera (a device): a Robolectric shadow of Camera whose takePicture hands
 * the JPEG callback a real JPEG photo, landscape as a sensor takes it, where Robolectric's own hands
 * it an empty array. Registered in robolectric.properties.
 */
@Implements(Camera.class)
public class ShadowPhotoCamera extends ShadowCamera {
    @RealObject
    private Camera realCamera;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               final Camera.PictureCallback jpeg) {
        // Unlike Android's Camera, this ignores the shutter and raw callbacks and leaves the
        // preview running, where the device stops it after the picture.
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        new Canvas(photo).drawRect(200, 200, 440, 280, new Paint());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        final byte[] data = out.toByteArray();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                jpeg.onPictureTaken(data, realCamera);
            }
        });
    }
}
