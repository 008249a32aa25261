/*
 * A RelativeLayout container, inflatable from XML, that draws only its children.
 */
package com.calveren.quadraticequationsolverv1.cropcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CropView extends RelativeLayout {

    public CropView(Context context, AttributeSet attr) {
        super(context, attr);
        // Lets Android skip this view's own onDraw; children still draw.
        this.setWillNotDraw(true);
    }
}
