/*
 * Drives the camera screen through AppHost and reads the camera's state from its Robolectric
 * shadow, reached through the fragment's mCamera field. touch builds single-pointer events that
 * differ only in x, so a gesture's offset is the difference of the x values passed.
 */
package com.calveren.quadraticequationsolverv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calveren.quadraticequationsolverv1.camera.CameraPreview;
import com.calveren.quadraticequationsolverv1.stubs.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

/** The camera, the crop box, and next photo. */
@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // y is fixed at 50 and metaState at 0; recycle hands the event back to the pool once it
        // has been dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 50, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static CameraFragment fragment(AppHost host) {
        return (CameraFragment) host.camera.getSupportFragmentManager().findFragmentById(R.id.camera_fragment);
    }

    private static ShadowCamera camera(AppHost host) {
        return Shadow.extract(fragment(host).mCamera);
    }

    @Test
    public void cameraOpensIntoThePreviewAndATapOnTheCropBoxFocuses() throws Exception {
        AppHost host = new AppHost().launch().pressStart();
        ViewGroup preview = host.camera.findViewById(R.id.camera_preview);
        assertTrue(preview.getChildAt(0) instanceof CameraPreview);

        View crop = host.camera.findViewById(R.id.crop_control);
        touch(crop, MotionEvent.ACTION_DOWN, 100);
        // A down and an up at the same x never pass the slop, so the release is a click, and that
        // click is expected to ask for focus.
        touch(crop, MotionEvent.ACTION_UP, 100);
        assertTrue(camera(host).hasRequestedAutoFocus());
    }

    @Test
    public void draggingResizesTheCropBoxUntilItIsReset() throws Exception {
        AppHost host = new AppHost().launch().pressStart();
        View crop = host.camera.findViewById(R.id.crop_control);
        TextView status = host.camera.findViewById(R.id.crop_status_text_view);
        int width = crop.getWidth();

        touch(crop, MotionEvent.ACTION_DOWN, 100);
        // Moving from 100 to 60 passes the slop, so the drag starts and the status text changes
        // before release.
        touch(crop, MotionEvent.ACTION_MOVE, 60);
        assertEquals(host.camera.getString(R.string.release_to_take_photo), status.getText().toString());
        touch(crop, MotionEvent.ACTION_UP, 60);
        // dx is -40 and both sides follow the finger, so the width shrinks by 80.
        assertEquals(width - 80, crop.getLayoutParams().width);
        // A release that ends a drag doesn't click, so no focus request is made.
        assertFalse(camera(host).hasRequestedAutoFocus());

        fragment(host).resetDragControl();
        // idle runs any main-looper work left by the reset before the width is read.
        host.idle();
        assertEquals(width, crop.getLayoutParams().width);
        assertEquals(host.camera.getString(R.string.start_dragging_crop), status.getText().toString());
    }

    @Test
    public void nextPhotoHidesTheResultAndBringsTheCameraBack() throws Exception {
        // One equation is queued, so one shot gives a result that enables the Solution button;
        // while the solution is shown, the shutter is expected to be disabled.
        AppHost host = new AppHost().launch("2x+3=7").pressStart();
        host.shoot();
        host.press(R.id.sol_btn);
        assertFalse(host.camera.findViewById(R.id.takePhotoButton).isEnabled());

        host.press(R.id.nextPhoto);
        assertEquals(View.INVISIBLE, host.camera.findViewById(R.id.webview_container).getVisibility());
        assertEquals(View.INVISIBLE, host.camera.findViewById(R.id.solutionFrame).getVisibility());
        assertFalse(host.camera.findViewById(R.id.sol_btn).isEnabled());
        assertTrue(host.camera.findViewById(R.id.takePhotoButton).isEnabled());
        assertTrue(camera(host).isPreviewing());
    }
}
