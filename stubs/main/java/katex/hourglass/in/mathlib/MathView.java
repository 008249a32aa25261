package katex.hourglass.in.mathlib;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the KaTeX MathView library, which no registry serves and which is a renderer: a
 * WebView that shows the text it is given, LaTeX source and all, as a plain page.
 */
public class MathView extends WebView {

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayText(String text) {
        // The library loads a KaTeX HTML page around the text; this loads the bare text.
        loadDataWithBaseURL(null, text, "text/plain", "UTF-8", null);
    }
}
