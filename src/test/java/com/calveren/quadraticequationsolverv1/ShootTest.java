/*
 * Each test starts from AppHost, whose OCR server is told which equations lie in front of the
 * camera. It then checks what a shot leaves behind: the status text, the read equation, the
 * WebView's script call and the saved file, or a toast when reading fails.
 */
package com.calveren.quadraticequationsolverv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calveren.quadraticequationsolverv1.stubs.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The shutter, the OCR service's answer, and the saved photo. */
@RunWith(RobolectricTestRunner.class)
public class ShootTest {

    @Test
    public void photoIsReadShownAndSaved() throws Exception {
        // The server returns this spaced LaTeX. The scan text is expected with the spaces removed,
        // while setLatex receives it unchanged.
        AppHost host = new AppHost().launch("x ^ { 2 } - 3 x + 2 = 0").pressStart();
        host.shoot();

        assertEquals(host.camera.getString(R.string.processing_image),
                ((TextView) host.camera.findViewById(R.id.crop_status_text_view)).getText().toString());
        assertEquals("x^{2}-3x+2=0", ((TextView) host.camera.findViewById(R.id.scanTxt)).getText().toString());
        WebView page = host.camera.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("function setLatex"));
        // Calling onPageFinished by hand is what makes the client issue the setLatex call.
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/");
        assertEquals("javascript:setLatex(\"x ^ { 2 } - 3 x + 2 = 0\")", shadowOf(page).getLastLoadedUrl());

        File[] saved = host.camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        // Picasso decodes the saved photo on its own threads.
        ImageView snapshot = host.camera.findViewById(R.id.camera_snapshot);
        // Up to 100 rounds of 100 ms, about ten seconds, before the drawable is required.
        for (int i = 0; i < 100 && snapshot.getDrawable() == null; i++) {
            Thread.sleep(100);
            host.idle();
        }
        assertNotNull(snapshot.getDrawable());
    }

    @Test
    public void failedReadingIsToastedAndTheShutterWorksAgain() throws Exception {
        // No equations are queued, so the server answers with its "No math found" error, and the
        // app toasts it.
        AppHost host = new AppHost().launch().pressStart();
        host.shoot();
        assertEquals("No math found in the image", ShadowToast.getTextOfLatestToast());
        assertTrue(host.camera.findViewById(R.id.takePhotoButton).isEnabled());

        // Nothing listens on port 1 of the loopback, so the connection is refused and the
        // exception's message becomes the toast.
        Constant.base_Url = "http://127.0.0.1:1/v2/latex";
        host.shoot();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("refused"));
        assertTrue(host.camera.findViewById(R.id.takePhotoButton).isEnabled());
    }
}
