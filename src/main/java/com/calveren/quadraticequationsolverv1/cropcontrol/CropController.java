/*
 * The constructor installs a touch listener on the crop view. Each gesture then runs through
 * onTouchEvent, which keeps the down point, the view's size at that moment and whether the slop
 * was passed. New sizes go straight into the view's layout params.
 */
package com.calveren.quadraticequationsolverv1.cropcontrol;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.calveren.quadraticequationsolverv1.R;

/**
 * Resizes the crop box as it is dragged and tells the listener when a drag begins and ends. A touch
 * that doesn't move is the crop box's click.
 */
public class CropController {

    public interface TouchStateListener {
        void onDragBegan();

        void onDragEnded();
    }

    private final TouchStateListener mListener;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private int mStartWidth, mStartHeight;
    private boolean mDragging;

    public CropController(View cropView, TouchStateListener listener) {
        mListener = listener;
        mTouchSlop = ViewConfiguration.get(cropView.getContext()).getScaledTouchSlop();
        cropView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchEvent(v, event);
            }
        });
    }

    private boolean onTouchEvent(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates stay fixed while the view resizes under the finger;
                // view-local coordinates would drift with every new size.
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartWidth = v.getWidth();
                mStartHeight = v.getHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // Passing the slop switches dragging on once, so onDragBegan fires at most once
                // per gesture.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                    mListener.onDragBegan();
                }
                if (mDragging) {
                    // The box is centred, so both its sides follow the finger.
                    View parent = (View) v.getParent();
                    int min = 4 * v.getResources().getDimensionPixelSize(R.dimen.crop_corner_width_halved);
                    ViewGroup.LayoutParams params = v.getLayoutParams();
                    // Each side moves by the finger's offset, so the size changes by twice dx,
                    // clamped between min and the parent's size. For example, a box 300 wide with
                    // dx = -40 becomes 220 when that lies within the bounds.
                    params.width = Math.max(min, Math.min(parent.getWidth(), mStartWidth + 2 * (int) dx));
                    params.height = Math.max(min, Math.min(parent.getHeight(), mStartHeight + 2 * (int) dy));
                    v.setLayoutParams(params);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mListener.onDragEnded();
                } else {
                    v.performClick();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Both up and cancel reach this line, so a cancelled drag clears the flag without
                // calling onDragEnded.
                mDragging = false;
                break;
        }
        // Consuming the down event is what makes the view receive the moves and the up that
        // follow.
        return true;
    }
}
