package com.calveren.quadraticequationsolverv1.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.calveren.quadraticequationsolverv1.CarmeraActivity;
import com.calveren.quadraticequationsolverv1.Constant;
import com.calveren.quadraticequationsolverv1.R;
import com.calveren.quadraticequationsolverv1.instructions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import katex.hourglass.in.mathlib.MathView;

/**
 * The host's part: starts the OCR stand-in with the equations in front of the camera, points
 * Constant.base_Url at it, launches the launcher activity under Robolectric and presses what a user
 * presses. Run as the start (README), it prints what the screen shows for each equation of
 * -Dequations; the tests drive the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private final PausedExecutorService uploads = new PausedExecutorService();
    public ActivityController<instructions> start;
    public CarmeraActivity camera;

    @Test
    public void start() throws IOException {
        String[] equations = System.getProperty("equations", "x^{2}-3x+2=0").split(";");
        launch(equations).pressStart();
        for (String equation : equations) {
            System.out.println("== photo of " + equation);
            shoot();
            System.out.println(screen(R.id.webview_container));
            if (camera.findViewById(R.id.sol_btn).isEnabled()) {
                press(R.id.sol_btn);
                System.out.println("-- solution\n" + screen(R.id.solutionFrame));
            }
            press(R.id.nextPhoto);
        }
    }

    public AppHost launch(String... equations) throws IOException {
        Constant.base_Url = new MathpixStandIn(equations).url();
        // AsyncTask work waits here until shoot() calls uploads.runAll(), unlike Android, which
        // starts it at once on its own pool.
        ShadowPausedAsyncTask.overrideExecutor(uploads);
        start = Robolectric.buildActivity(instructions.class).setup();
        return this;
    }

    public AppHost pressStart() {
        for (View view : views(start.get().getWindow().getDecorView())) {
            if (view instanceof Button) {
                view.performClick();
                break;
            }
        }
        camera = Robolectric.buildActivity(CarmeraActivity.class,
                shadowOf(start.get()).getNextStartedActivity()).setup().get();
        idle();
        return this;
    }

    /** Presses the shutter and waits for the OCR answer and what follows it. */
    public void shoot() {
        press(R.id.takePhotoButton);
        uploads.runAll();
        idle();
    }

    public void press(int id) {
        camera.findViewById(id).performClick();
        idle();
    }

    public void idle() {
        // Under Robolectric the main looper runs posted work only when told to; this runs what
        // falls due within one more second of its clock, where a device runs work as it comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The texts shown inside the view with this id, the MathViews' included, a line each. */
    public String screen(int id) {
        StringBuilder text = new StringBuilder();
        for (View view : views(camera.findViewById(id))) {
            CharSequence shown = null;
            if (view instanceof MathView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
                shown = shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
            } else if (view instanceof TextView && !(view instanceof Button)) {
                shown = ((TextView) view).getText();
            }
            if (view.isShown() && shown != null && shown.length() > 0) {
                text.append(shown).append('\n');
            }
        }
        return text.toString();
    }

    private static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return views;
    }
}
