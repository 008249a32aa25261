/*
 * Wires a CameraFragment's views and click handlers from an inflated view tree, and later removes
 * that wiring. The constructor looks up each required view by id in source, casts it to the type
 * of its field and stores it on the target. Three of the views also get click listeners that call
 * back into target methods. The binding keeps the target and those three clicked views so that
 * unbind can detach their listeners. Create it once per inflated layout on the UI thread, then
 * call unbind once; a second call throws.
 */
package com.calveren.quadraticequationsolverv1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraFragment_ViewBinding<T extends CameraFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the next two
   * fields.
   */
  private View viewTakePhotoButton;

  private View viewCropControl;

  private View viewNextPhoto;

  @UiThread
  public CameraFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws, with a message naming the field and method, if the id is not found in source, so
    // binding fails on a layout that lacks any of these views.
    view = Utils.findRequiredView(source, R.id.takePhotoButton, "field 'mTakePhotoButton' and method 'onTakePhotoButtonClicked'");
    target.mTakePhotoButton = Utils.castView(view, R.id.takePhotoButton, "field 'mTakePhotoButton'", ImageView.class);
    viewTakePhotoButton = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the capture
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoButtonClicked();
      }
    });
    target.ScanText = Utils.findRequiredViewAsType(source, R.id.scanTxt, "field 'ScanText'", EditText.class);
      target.mCropStatusTextView = Utils.findRequiredViewAsType(source, R.id.crop_status_text_view, "field 'mCropStatusTextView'", TextView.class);
      target.confirmationTxt = Utils.findRequiredViewAsType(source, R.id.Confirmation_Txt, "field 'confirmationTxt'", TextView.class);
      target.coefficient_A = Utils.findRequiredViewAsType(source, R.id.coefficient_a_txt, "field 'coefficient_A'", TextView.class);
      target.coefficient_B = Utils.findRequiredViewAsType(source, R.id.coefficient_b_txt, "field 'coefficient_B'", TextView.class);
      target.coefficient_C = Utils.findRequiredViewAsType(source, R.id.coefficient_c_txt, "field 'coefficient_C'", TextView.class);
    view = Utils.findRequiredView(source, R.id.crop_control, "field 'mCropControl' and method 'onTapCropView'");
    target.mCropControl = Utils.castView(view, R.id.crop_control, "field 'mCropControl'", RelativeLayout.class);
    viewCropControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapCropView();
      }
    });
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mCropImageView'", ImageView.class);
    target.mCameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'mCameraPreview'", FrameLayout.class);
    // Stored as a plain View, so no cast is needed.
    target.mScanLine = Utils.findRequiredView(source, R.id.view_scan_line, "field 'mScanLine'");
    target.mCameraSnapshot = Utils.findRequiredViewAsType(source, R.id.camera_snapshot, "field 'mCameraSnapshot'", ImageView.class);
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'mWebViewContainer'", ViewGroup.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // No field receives this view; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.nextPhoto, "method 'onNextPhotoClicked'");
    viewNextPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPhotoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking the target first makes a second unbind fail before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.mTakePhotoButton = null;
    target.ScanText = null;
      target.mCropStatusTextView = null;
      target.confirmationTxt = null;
      target.coefficient_A = null;
      target.coefficient_B = null;
      target.coefficient_C = null;
      target.mCropControl = null;
    target.mCropImageView = null;
    target.mCameraPreview = null;
    target.mScanLine = null;
    target.mCameraSnapshot = null;
    target.mWebViewContainer = null;
    target.mWebView = null;

    // Removing the listeners drops their references to the target, so the views stop calling into
    // a fragment whose fields are now null.
    viewTakePhotoButton.setOnClickListener(null);
    viewTakePhotoButton = null;
      viewCropControl.setOnClickListener(null);
      viewCropControl = null;
    viewNextPhoto.setOnClickListener(null);
    viewNextPhoto = null;

    this.target = null;
  }
}
