/*
 * Covers the launcher's two paths. A first run shows the example and waits for its button, while a
 * run after the camera screen has been reached goes straight on to it.
 */
package com.calveren.quadraticequationsolverv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.calveren.quadraticequationsolverv1.stubs.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher screen, first and later. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void showsExampleAndItsButtonOpensTheCameraScreen() throws Exception {
        AppHost host = new AppHost().launch();
        WebView example = host.start.get().findViewById(R.id.point1mathview);
        // The MathView loads its raw LaTeX source, so the loaded data is the equation string
        // itself.
        assertEquals("$+15x^2-10x-3=0$", shadowOf(example).getLastLoadDataWithBaseURL().data);

        host.pressStart();
        assertTrue(host.camera.findViewById(R.id.takePhotoButton).isShown());
        assertTrue(host.start.get().isFinishing());
    }

    @Test
    public void returningUserGoesStraightToTheCameraScreen() throws Exception {
        new AppHost().launch().pressStart();

        // A second launcher, built after the first has reached the camera, is expected to start
        // CarmeraActivity at once and finish.
        instructions again = Robolectric.buildActivity(instructions.class).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(CarmeraActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
