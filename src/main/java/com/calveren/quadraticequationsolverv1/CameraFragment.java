/*
 * Takes a photo from the live camera preview, crops its centre to the size of the on-screen crop
 * frame, and hands the result to an upload task that returns recognized LaTeX. loadLocalContent
 * strips whitespace from that text and matches it against two regular expressions. One covers a
 * quadratic or one-letter linear equation, the other two letter terms. It derives integer
 * coefficients and either passes them to a SolutionFragment as arguments or stores them in the
 * "instruction" shared preferences. A simultaneous pair takes two scans: the first stores its
 * coefficients, its letters and a "SimFirstDone" flag, and the second reads that flag to finish
 * the pair. The camera is opened in startPreview and released in stopPreview, which the resume and
 * pause callbacks drive.
 */
package com.calveren.quadraticequationsolverv1;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calveren.quadraticequationsolverv1.camera.CameraPreview;
import com.calveren.quadraticequationsolverv1.camera.CameraUtil;
import com.calveren.quadraticequationsolverv1.cropcontrol.CropController;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CameraFragment extends Fragment {

    /**
     * Log tag used by every Log call in this class.
     */
    private static final String TAG = CameraFragment.class.getSimpleName();

    /**
     * The views below are filled by ButterKnife.bind in onCreateView, so none of them can be
     * touched before that call.
     */
    @BindView(R.id.Confirmation_Txt)
    TextView confirmationTxt;

    @BindView(R.id.coefficient_a_txt)
    TextView coefficient_A;

    @BindView(R.id.coefficient_b_txt)
    TextView coefficient_B;

    @BindView(R.id.coefficient_c_txt)
    TextView coefficient_C;

    /**
     * Shows the recognized LaTeX after all whitespace is removed, which is the exact text the
     * patterns are matched against.
     */
    @BindView(R.id.scanTxt)
    EditText ScanText;


    @BindView(R.id.takePhotoButton)
    ImageView mTakePhotoButton;

    @BindView(R.id.crop_status_text_view)
    TextView mCropStatusTextView;

    @BindView(R.id.image_view)
    ImageView mCropImageView;

    @BindView(R.id.crop_control)
    RelativeLayout mCropControl;

    @BindView(R.id.camera_preview)
    FrameLayout mCameraPreview;

    @BindView(R.id.view_scan_line)
    View mScanLine;

    @BindView(R.id.webview_container)
    ViewGroup mWebViewContainer;

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.camera_snapshot)
    ImageView mCameraSnapshot;

    /**
     * Opened in startPreview and released in stopPreview, but the reference is kept after release,
     * so startPreview tries it first and opens a new instance if that call throws.
     */
    Camera mCamera;

    /**
     * Created in setupCropControl; the listener it receives only updates the status text.
     */
    private CropController mCropController;
    /**
     * The surface view for the current camera instance; stopPreview detaches it from its own
     * holder before the camera is released.
     */
    private CameraPreview mPreview;
    /**
     * Set by a successful upload; loadLocalContent parses it, and the WebView's page-finished
     * callback reads it again later to render it.
     */
    private String mLatestLatex;
    //Solution Stuff
    private Button solutonBtn;
    /**
     * Holds R.id.solutionFrame, where loadLocalContent places the SolutionFragment; it stays
     * hidden until the solution button is pressed.
     */
    private FrameLayout frame;
    /**
     * The private "instruction" preferences, which carry eqType, the stored coefficients and the
     * first simultaneous equation from one scan to the next.
     */
    private SharedPreferences sharedPreferences,pref;
    /**
     * Each group of writes is committed before the parsing code reads eqType back through
     * sharedPreferences, so the sign rule for c sees the type set in the same pass.
     */
    private SharedPreferences.Editor editor;
    /**
     * SimFirstVariable and SimSecVariable are the two letters of the first simultaneous equation,
     * in the order they appeared; the second equation's columns are lined up against them.
     */
    private String withoutspacesLatex, SimFirstVariable, SimSecVariable;

    // Hides the result and goes back to the camera preview.
    @OnClick(R.id.nextPhoto)
    void onNextPhotoClicked() {

        // This acts only while a result is showing. It hides the result and the solution frame,
        // disables the solution button, and re-enables the shutter before reopening the preview.
        if (mWebViewContainer.getVisibility() == View.VISIBLE) {
            mWebViewContainer.setVisibility(View.INVISIBLE);
            frame.setVisibility(View.INVISIBLE);
            solutonBtn.setEnabled(false);
            mTakePhotoButton.setEnabled(true);

            startPreview();
        }
    }


    //Auto focus
    @OnClick(R.id.crop_control)
    void onTapCropView() {
        // Tapping the crop frame asks the preview to refocus. Any exception is only printed, so a
        // failed focus leaves the screen as it was.
        if (mPreview != null) {
            try {
                Log.e(TAG, "Start auto-focusing");
                mPreview.autoFocus();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Stops the preview and cuts the centre of the JPEG to the crop frame's size, then sends it
     * for recognition. It also saves the full, uncropped JPEG to the pictures folder and shows it
     * as a snapshot.
     */
    @OnClick(R.id.takePhotoButton)
    void onTakePhotoButtonClicked() {
        // Without an opened camera the press does nothing, and the shutter stays enabled.
        if (mCamera != null) {
            mCropStatusTextView.setText(R.string.taking_picture);

            Log.e(TAG, "Taking picture");
            // Only the JPEG callback is given; the shutter and raw callbacks are null.
            mCamera.takePicture(null, null,
                    new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(final byte[] data, Camera camera) {
                            // The preview is stopped and the camera released before the bytes are
                            // processed, so a later startPreview has to reopen the camera.
                            stopPreview();

                            Bitmap bm = ImageUtil.toBitmap(data);
                            if (bm.getWidth() > bm.getHeight()) {
                                bm = ImageUtil.rotate(bm, 90); // rotate a landscape image to portrait
                            }
                            Log.e(TAG, "got bitmap size = " + bm.getWidth() + ", " + bm.getHeight());

                            // The frame is read in the fragment's view coordinates. The inset
                            // removes half a corner width on each side, so only the inner area
                            // counts toward the crop size.
                            Rect cropFrame = new Rect(mCropControl.getLeft(), mCropControl.getTop(),
                                    mCropControl.getRight(), mCropControl.getBottom());
                            int inset = (int) getResources().getDimension(R.dimen.crop_corner_width_halved);
                            int viewWidth = getView().getWidth();
                            int viewHeight = getView().getHeight();
                            int cropWidth = cropFrame.width() - inset * 2;
                            int cropHeight = cropFrame.height() - inset * 2;
                            int centerX = bm.getWidth() / 2;
                            int centerY = bm.getHeight() / 2;
                            // The crop size is scaled by the ratio of bitmap to view size,
                            // multiplying before dividing to keep integer precision. With a
                            // 3000-pixel-wide bitmap, a 1080-pixel view and a 540-pixel crop
                            // width, targetWidth is 3000*540/1080 = 1500.
                            int targetWidth = bm.getWidth() * cropWidth / viewWidth;
                            int targetHeight = bm.getHeight() * cropHeight / viewHeight;
                            Log.e(TAG, "screen size = " + viewWidth + ", " + viewHeight);
                            Log.e(TAG, "target size = " + targetWidth + ", " + targetHeight);

                            // Only the frame's size is used: the crop is always centred on the
                            // bitmap centre, wherever the frame sits on screen. A 3000x4000 bitmap
                            // with a 1500x2000 target is cut starting at (750, 1000).
                            bm = Bitmap.createBitmap(bm, centerX - targetWidth / 2, centerY - targetHeight / 2,
                                    targetWidth, targetHeight);
                            // Halves each side before upload, so 1500x2000 becomes 750x1000;
                            // filter false means no smoothing while scaling.
                            bm = Bitmap.createScaledBitmap(bm, targetWidth / 2, targetHeight / 2, false);

                            imageCropped(bm);

                            // The file write is posted so it runs after this callback returns. It
                            // saves the original JPEG bytes, not the cropped bitmap, and that
                            // saved file is what Picasso shows in mCameraSnapshot.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Locale.US keeps the digits ASCII. Names only go down to the
                                    // second, so two shots in the same second get the same file
                                    // name.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
                                    File pictures = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                    String format = "jpg";
                                    File file = new File(pictures, sdf.format(new Date()).concat(".").concat(format));
                                    try {
                                        FileOutputStream fos = new FileOutputStream(file);
                                        fos.write(data);
                                        fos.flush();
                                        fos.close();

                                        Log.e(TAG, "image saved to file " + file.getAbsolutePath());
                                        Picasso.with(getContext()).load(file).into(mCameraSnapshot);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }
                    });

            // Disabled as soon as the picture is requested, so another press cannot call
            // takePicture while this one is pending. onError, resetDragControl and
            // onNextPhotoClicked turn it back on.
            mTakePhotoButton.setEnabled(false);
        }
    }

    /**
     * Inflates and binds the layout and resets the "flag" preference. It restores any pending
     * simultaneous-pair letters, wires the solution button and sets up the crop control; the
     * camera itself is opened later, in onResume.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_camera, container, false);
        ButterKnife.bind(this, rootView);


        //SolutionStuff
        sharedPreferences=getActivity().getSharedPreferences("instruction", Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
        editor.putBoolean("flag",false);
        editor.commit();
        // A pair started before the screen was recreated goes on with its stored letters.
        SimFirstVariable = sharedPreferences.getString("fv", null);
        SimSecVariable = sharedPreferences.getString("sv", null);

        // These two views are looked up by hand because they are not among the ButterKnife
        // bindings.
        frame=rootView.findViewById(R.id.solutionFrame);
        solutonBtn=rootView.findViewById(R.id.sol_btn);

        // The button only reveals the frame; the fragment inside it was already placed by
        // loadLocalContent when the scan was parsed.
        solutonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame.setVisibility(View.VISIBLE);
            }
        });

        setupCropControl(rootView);

        return rootView;
    }

    /**
     * Opens or restarts the camera each time the fragment becomes visible.
     */
    @Override
    public void onResume() {
        super.onResume();

        startPreview();
    }

    /**
     * Releases the camera while the fragment is paused; onResume reopens or restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();

        stopPreview();
    }

    /**
     * Clears both image views and schedules a crop-control reset. It then reuses the current
     * camera if it can still start its preview, or opens a new one and installs a fresh preview
     * surface.
     */
    private void startPreview() {
        mCropImageView.setImageBitmap(null);
        mCameraSnapshot.setImageBitmap(null);
        resetDragControl();

        // After stopPreview has released the camera, this call throws, and the code falls through
        // to open a new instance.
        if (mCamera != null) {
            try {
                mCamera.startPreview();
                return;
            } catch (Exception e) {
                // do nothing
            }
        }

        try {
            // CameraUtil.getCameraInstance can return null here, as the check below allows; in
            // that case no preview view is added.
            mCamera = CameraUtil.getCameraInstance();
            if (mCamera != null) {
                mPreview = new CameraPreview(getContext(), mCamera);
                // Old preview views are removed so the container holds only the surface for the
                // camera just opened.
                mCameraPreview.removeAllViews();
                mCameraPreview.addView(mPreview);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * It clears the preview callback, unhooks the preview from its surface holder so surface
     * events no longer reach this camera, and releases it. Exceptions are printed, and mCamera
     * keeps pointing at the released object.
     */
    private void stopPreview() {
        if (mCamera != null) {
            try {
                mCamera.setPreviewCallback(null);
                mPreview.getHolder().removeCallback(mPreview);
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the processing status text and sends the bitmap on; it is the only caller of
     * uploadImage.
     */
    private void imageCropped(Bitmap bitmap) {
        mCropStatusTextView.setText(R.string.processing_image);

        uploadImage(bitmap);
    }

    /**
     * The scan animation runs while the upload task works. Either result callback stops it; an
     * error shows a toast, reopens the preview and re-enables the shutter, and success stores the
     * LaTeX and hands it to loadLocalContent.
     */
    private void uploadImage(Bitmap bitmap) {
        startScanAnimation();

        UploadImageTask.UploadParams uploadParams = new UploadImageTask.UploadParams(bitmap);
        UploadImageTask uploadTask = new UploadImageTask(new UploadImageTask.ResultListener() {
            @Override
            public void onError(String errorMessage) {
                stopScanAnimation();
                showErrorAndReset(errorMessage);

                mTakePhotoButton.setEnabled(true);
            }

            @Override
            public void onSuccess(String latex) {
                stopScanAnimation();

                mLatestLatex = latex;
                Log.d("Latex_NEW", mLatestLatex);
                loadLocalContent();

            }
        });
        uploadTask.execute(uploadParams);
    }

    /**
     * Parses the recognized equation, sets up the solution fragment and loads the LaTeX page into
     * the WebView. The WebView setup runs on every call, whether or not a pattern matched.
     */
    private void loadLocalContent() {
        mWebViewContainer.setVisibility(View.VISIBLE);

        // After this, the patterns' \s* parts can only match empty text. For example, "2 x ^ { 2 }
        // = 0" becomes "2x^{2}=0".
        withoutspacesLatex = mLatestLatex.replaceAll("\\s", "");//removal of spaces
        ScanText.setText(withoutspacesLatex);

        //Quadratic
        Pattern p = Pattern.compile("\\s*(([+-]?\\s*[\\d]+)?([A-Za-z]{1})[\\s*^]*\\{\\s*2\\})?\\s*(([+-]?\\s*[\\d]+|[+-])?([A-Za-z]{1}))?\\s*([+-]+\\s*[\\d]+)?\\s*=\\s*([+-]?\\s*[\\d]+)+\\s*");

        // The groups are: 1 the whole squared term, 2 its signed coefficient, 3 its letter, 4 the
        // first-power term, 5 its coefficient, 6 its letter, 7 the signed constant, and 8 the
        // right side (only its last repetition is kept). Every left-side term is optional, so a
        // null group 1 means there is no squared term. For example, "2x^{2}-3x+5=0" gives 2="2",
        // 3="x", 5="-3", 6="x", 7="+5" and 8="0". A sign alone before the first-power letter, as
        // in "x^{2}-x=0", is its coefficient's sign: group 5 is then "-", read as -1.
        Matcher m = p.matcher(withoutspacesLatex);


        confirmationTxt.setVisibility(View.VISIBLE);
        // a, b and c serve the one-letter patterns. as, bs and cs serve a second simultaneous
        // equation or a two-term linear equation, and af, bf and cf serve the first simultaneous
        // equation.
        int b = 0, c = 0, a = 0, as = 0, bs = 0, cs = 0, af = 0, bf = 0, cf = 0; // all type of Coefficients

        // matches() needs the whole string to fit. "3x+2=8" fits with no squared term, while a
        // second letter term such as "-3y" cannot fit group 7, so two-letter input goes to the
        // else branch.
        if(m.matches()) {

            confirmationTxt.setText("It is Quadratic equation");
            solutonBtn.setEnabled(true);
            coefficient_A.setVisibility(View.VISIBLE);
            coefficient_B.setVisibility(View.VISIBLE);
            coefficient_C.setVisibility(View.VISIBLE);

            // With no squared term, the equation is linear: eqType "linear" is committed, and the
            // three coefficient views are hidden.
            if (m.group(1) == null) {
                a = 0;

                editor.putString("eqType", "linear");//solutionStuff
                confirmationTxt.setText("It is Linear equation");//Solution Stuff

                editor.commit();//solutionStuff

                coefficient_A.setVisibility(View.GONE);
                coefficient_B.setVisibility(View.GONE);
                coefficient_C.setVisibility(View.GONE);
            } else if (m.group(2) == null) {
                a = 1;
                editor.putString("eqType", "quadratic");
                editor.commit();
                coefficient_A.setText("a=" + String.valueOf(a));

            } else {
                editor.putString("eqType", "quadratic");
                editor.commit();
                String cA = m.group(2);
                // Only one sign followed by digits passes this check, because {1}? still requires
                // exactly one sign. Splitting on digits leaves that sign as element 0, so "+12"
                // becomes "12", "-12" stays, and an unsigned "12" fails the check and is parsed
                // unchanged.
                if (cA.length() > 1) {
                    Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
                    Matcher mA = pA.matcher(cA);
                    if (mA.matches()) {
                        String[] checkSign = cA.split("[\\d]");
                        if (checkSign[0].equals("+") || checkSign[0].isEmpty()) {
                            cA = cA.substring(1);
                        }
                    }
                }
                a = Integer.parseInt(cA);
                coefficient_A.setText("a=" + a);
            }


            // When the first-power term is missing, b is 0. This also commits eqType "quadratic",
            // which replaces a "linear" written above if neither letter term is present, as in
            // "5=3".
            if (m.group(4) == null) {
                editor.putString("eqType", "quadratic");//solution Stuff
                editor.commit();//solution Stuff
                b = 0;
                coefficient_B.setText("b=" + String.valueOf(b));
            } else if (m.group(5) == null) {
                b = 1;
                coefficient_B.setText("b=" + String.valueOf(b));
            } else {

                String cB = m.group(5);
                if (cB.matches("[+-]")) { // "-x" is -1x
                    cB = cB + "1";
                }
                // The same sign-stripping rule as for a: only "+" is dropped, so "-1" from a bare
                // minus stays negative.
                if (cB.length() > 1) {
                    Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
                    Matcher mA = pA.matcher(cB);
                    if (mA.matches()) {
                        if (cB.split("[\\d]")[0].equals("+")) {
                            cB = cB.substring(1);
                        }
                    }
                }
                b = Integer.parseInt(cB);

                coefficient_B.setText("b=" + b);
            }

            // Without a constant, c starts at 0; its text is set only after the right side has
            // been folded in below.
            if (m.group(7) == null) {
                c = 0;
                coefficient_C.setText("c=" + String.valueOf(c));
            } else {
                String cC = m.group(7);
                if (cC.length() > 1) {
                    Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
                    Matcher mA = pA.matcher(cC);
                    if (mA.matches()) {
                        if (cC.split("[\\d]")[0].equals("+")) {
                            cC = cC.substring(1);
                        }
                    }
                }
                c = Integer.parseInt(cC);

            }
            // The right side d is moved across. For a quadratic, c becomes c - d, so
            // "2x^{2}-3x+5=7" gives c = 5 - 7 = -2. For a linear equation, c becomes d - c, so
            // "3x+2=8" gives c = 8 - 2 = 6, meaning 3x = 6. All four branches compute this; they
            // differ only in whether a leading "+" is cut first.
            if (m.group(8) != null) {
                String cD = m.group(8);
                if (cD.length() > 1) {
                    Pattern pD = Pattern.compile("[+-]{1}?[\\d]+");
                    Matcher mD = pD.matcher(cD);
                    if (mD.matches()) {
                        String[] checkSign = cD.split("[\\d]");
                        if (checkSign[0].equals("+") || checkSign[0].isEmpty()) {

                            int d = Integer.parseInt(cD.substring(1));
                            // eqType was committed earlier in this same pass, so this read sees
                            // this scan's type.
                            if (sharedPreferences.getString("eqType", "quadratic").equals("linear")) {
                                c = d - c;
                            } else {
                                c = c - d;
                            }


                        } else {
                            int d = Integer.parseInt(cD);

                            if (sharedPreferences.getString("eqType", "quadratic").equals("linear")) {
                                c = d - c;
                            } else {
                                c = c - d;
                            }


                        }
                    } else {
                        int d = Integer.parseInt(cD);

                        if (sharedPreferences.getString("eqType", "quadratic").equals("linear")) {
                            c = d - c;
                        } else {
                            c = c - d;
                        }

                    }
                } else {
                    int d = Integer.parseInt(cD);

                    if (sharedPreferences.getString("eqType", "quadratic").equals("linear")) {
                        c = d - c;
                    } else {
                        c = c - d;
                    }


                }
                // Shows c after the right side is folded in; for a linear equation the view was
                // hidden above.
                coefficient_C.setText("c=" + (c));


            }


            //Start the next Fragment.
            Fragment fragment = null;
            // newInstance calls the class's no-argument constructor; if it throws, the error is
            // printed and fragment stays null.
            Class myFragment = SolutionFragment.class;
            try {

                fragment = (Fragment) myFragment.newInstance();

            } catch (Exception e) {
                e.printStackTrace();
            }

            // A two-letter scan earlier left SimFirstDone set, so a one-letter linear equation
            // here is taken as the second equation of the pair.
            if (sharedPreferences.getBoolean("SimFirstDone",false)) {
                // The letter decides the column. With x and y stored from "2x+3y=8", "4x=6" stores
                // as=4, bs=0, cs=6, and "5y=10" stores as=0, bs=5, cs=10. A quadratic scan fails
                // the "linear" test and falls to the mismatch message.
                if(m.group(6) != null && m.group(6).equals(SimFirstVariable)&&sharedPreferences.getString("eqType","quadratic").equals("linear")){

                    // For a linear scan, b holds the letter's coefficient, so it moves into the
                    // first column and the second becomes 0.
                    a = b;
                    b=0;
                    editor.putBoolean("SimFirstDone",false);
                    editor.putString("eqType","simultaneous");
                    editor.putInt("as", a);
                    editor.putInt("bs", b);
                    editor.putInt("cs", c);
                    editor.commit();
                    confirmationTxt.setText("Two simultaneous equations are entered now click on Solution button");
                    FragmentManager fm= getActivity().getSupportFragmentManager();
                    // No arguments are set for the pair; its coefficients are passed only through
                    // the preferences committed just above.
                    fm.beginTransaction().replace(R.id.solutionFrame,fragment).commit();



                }else if (m.group(6) != null && m.group(6).equals(SimSecVariable)&&sharedPreferences.getString("eqType","quadratic").equals("linear")){
                    a=0;
                    editor.putBoolean("SimFirstDone",false);
                    editor.putString("eqType","simultaneous");
                    editor.putInt("as", a);
                    editor.putInt("bs", b);
                    editor.putInt("cs", c);
                    editor.commit();
                    confirmationTxt.setText("Two simultaneous equations are entered now click on Solution button");
                    FragmentManager fm= getActivity().getSupportFragmentManager();
                    fm.beginTransaction().replace(R.id.solutionFrame,fragment).commit();

                }else{
                    // SimFirstDone is left true here, so the next scan is still treated as the
                    // second equation.
                    confirmationTxt.setText("Variable not matched try andother Simultaneous equation");
                }
            } else
            {

                // Outside a simultaneous pair, a linear scan hides the coefficient views again,
                // covering the case where a missing first-power term rewrote eqType.
                if (sharedPreferences.getString("eqType","quadratic").equals("linear")) {

                    coefficient_A.setVisibility(View.GONE);
                    coefficient_B.setVisibility(View.GONE);
                    coefficient_C.setVisibility(View.GONE);
                }


                // The SolutionFragment gets a, b, c and the first-power letter as linVar, which is
                // null when there is no first-power term.
                Bundle bundle = new Bundle();
                bundle.putInt("a", a);
                bundle.putInt("b", b);
                bundle.putInt("c", c);
                bundle.putString("linVar", m.group(6));

                fragment.setArguments(bundle);

                FragmentManager fm = getActivity().getSupportFragmentManager();
                fm.beginTransaction().replace(R.id.solutionFrame, fragment).commit();

            }


        }
        else{
            // This pattern is two letter terms, an optional signed constant, then "=" and a signed
            // right side. Groups 2/3 and 5/6 are the coefficient and letter of each term, 7 is the
            // constant and 8 the right side. For example, "2x-3y+1=5" gives 2="2", 3="x", 5="-3",
            // 6="y", 7="+1" and 8="5". A sign alone before the second letter, as in "2x-y=3", gives
            // 5="-", read as -1.
            Pattern pSim = Pattern.compile("(([+-]?\\s*[\\d]+)?([A-Za-z]{1}))\\s*(([+-]?\\s*[\\d]+|[+-])?([A-Za-z]{1}))\\s*([+-]?\\s*[\\d]+)?=([+-]?\\s*[\\d]+)");
            Matcher mSim = pSim.matcher(withoutspacesLatex);
            // Input that fits neither pattern gets only the unsupported message, though the LaTeX
            // is still rendered below.
            if(mSim.matches()){

                // Two different letters make this part of a simultaneous pair; equal letters, as
                // in "2x+3x=10", go to the else branch.
                if (!mSim.group(3).equals(mSim.group(6))){

                    editor.putBoolean("flagSim", true);
                    editor.commit();

                    // SimFirstDone set means this scan completes the pair. For example, "x+2y=5"
                    // gives as=1, bs=2 and, with no constant, cs=5.
                    if (sharedPreferences.getBoolean("SimFirstDone",false)) {

                        if(mSim.group(1)==null){
                            as=0;
                        }
                        else if(mSim.group(2)==null)
                        {
                            as=1;
                        }
                        else
                        {
                            String cAS = mSim.group(2);
                            if (cAS.length() > 1) {
                                Pattern pAF = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mAF = pAF.matcher(cAS);
                                if (mAF.matches()) {
                                    String[] checkSign = cAS.split("[\\d]");
                                    if (checkSign[0].equals("+") || checkSign[0].isEmpty()) {
                                        cAS = cAS.substring(1);
                                    }
                                }
                            }
                            as = Integer.parseInt(cAS);
                        }

                        if(mSim.group(4)==null){
                            bs=0;
                        }
                        else if(mSim.group(5)==null)
                        {
                            bs=1;
                        }
                        else
                        {
                            String cBS = mSim.group(5);
                            if (cBS.matches("[+-]")) {
                                cBS = cBS + "1";
                            }
                            if (cBS.length() > 1) {
                                Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mA = pA.matcher(cBS);
                                if (mA.matches()) {
                                    if (cBS.split("[\\d]")[0].equals("+")) {

                                        cBS = cBS.substring(1);
                                    }
                                }
                            }
                            bs = Integer.parseInt(cBS);
                        }
                        if(mSim.group(7)==null){
                            cs=0;
                        }
                        else
                        {
                            String cCS = mSim.group(7);
                            if (cCS.length() > 1) {
                                Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mA = pA.matcher(cCS);
                                if (mA.matches()) {
                                    if (cCS.split("[\\d]")[0].equals("+")) {

                                        cCS = cCS.substring(1);
                                    }
                                }
                            }
                            cs = Integer.parseInt(cCS);

                        }
                        // The left constant moves to the right side: cs = d - constant. So
                        // "2x-3y+1=5" gives cs = 5 - 1 = 4, that is 2x - 3y = 4.
                        if (mSim.group(8) != null) {
                            String cDS = mSim.group(8);
                            if (cDS.length() > 1) {
                                Pattern pD = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mD = pD.matcher(cDS);
                                if (mD.matches()) {
                                    String[] checkSign = cDS.split("[\\d]");
                                    if (checkSign[0].equals("+") || checkSign[0].isEmpty()) {

                                        cs = Integer.parseInt(cDS.substring(1))-cs;


                                    } else {

                                        cs=(Integer.parseInt(cDS))-cs;
                                    }
                                } else {

                                    cs =(Integer.parseInt(cDS))-cs;

                                }
                            } else {

                                cs = (Integer.parseInt(cDS))-cs;
                            }

                        }
                        // The columns follow the first equation's letters: "1y+2x=4" after
                        // "2x+3y=8" stores as=2, bs=1.
                        if (mSim.group(3).equals(SimSecVariable)) {
                            int secondColumn = as;
                            as = bs;
                            bs = secondColumn;
                        }

                        solutonBtn.setEnabled(true);

                        // Clearing SimFirstDone ends the pair, so the next two-letter scan starts
                        // a new one.
                        editor.putBoolean("SimFirstDone",false);
                        editor.putString("eqType","simultaneous");
                        editor.putInt("as", as);
                        editor.putInt("bs", bs);
                        editor.putInt("cs", cs);
                        editor.commit();
                        confirmationTxt.setText("Two simultaneous equations are entered now click on Solution button");
                        // The fragment is placed without arguments; it gets its coefficients only
                        // from the "as", "bs" and "cs" preferences committed above.
                        Fragment fragment = null;
                        Class myFragment = SolutionFragment.class;
                        try {

                            fragment = (Fragment) myFragment.newInstance();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        FragmentManager fm= getActivity().getSupportFragmentManager();
                        fm.beginTransaction().replace(R.id.solutionFrame,fragment).commit();

                    }
                    else{


                            // This is the first equation of a pair. Its letters are kept in the
                            // fields for this session and saved as "fv" and "sv" below, so
                            // onCreateView can restore them if the screen is rebuilt.
                            SimFirstVariable=mSim.group(3);
                            SimSecVariable=mSim.group(6);

                        // The first term has no sign in this pattern, so a missing number means
                        // coefficient 1.
                        if(mSim.group(2)==null)
                        {
                            af=1;
                        }
                        else
                        {
                            String cAF = mSim.group(2);
                            if (cAF.length() > 1) {
                                Pattern pAF = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mAF = pAF.matcher(cAF);
                                if (mAF.matches()) {
                                    String[] checkSign = cAF.split("[\\d]");
                                    if (checkSign[0].equals("+") || checkSign[0].isEmpty()) {
                                        cAF = cAF.substring(1);
                                    }
                                }
                            }
                            af = Integer.parseInt(cAF);
                        }

                        // A bare sign before the second letter is turned into ±1 below; an absent
                        // number means 1.
                        if(mSim.group(5)==null)
                        {
                            bf=1;
                        }
                        else
                        {
                            String cBF = mSim.group(5);
                            if (cBF.matches("[+-]")) {
                                cBF = cBF + "1";
                            }
                            if (cBF.length() > 1) {
                                Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mA = pA.matcher(cBF);
                                if (mA.matches()) {
                                    if (cBF.split("[\\d]")[0].equals("+")) {

                                        cBF = cBF.substring(1);
                                    }
                                }
                            }
                            bf = Integer.parseInt(cBF);
                        }

                        if(mSim.group(7)==null){
                            cf=0;
                        }
                        else
                            {
                            String cCF = mSim.group(7);
                            if (cCF.length() > 1) {
                                Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mA = pA.matcher(cCF);
                                if (mA.matches()) {
                                    if (cCF.split("[\\d]")[0].equals("+")) {

                                        cCF = cCF.substring(1);
                                    }
                                }
                            }
                            cf = Integer.parseInt(cCF);
                        }
                        // As for the second equation, cf = d - constant; "2x+3y=8" gives af=2,
                        // bf=3, cf=8.
                        if (mSim.group(8) != null) {
                            String cDF = mSim.group(8);
                            if (cDF.length() > 1) {
                                Pattern pD = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mD = pD.matcher(cDF);
                                if (mD.matches()) {
                                    String[] checkSign = cDF.split("[\\d]");
                                    if (checkSign[0].equals("+") || checkSign[0].isEmpty()) {

                                        cf = Integer.parseInt(cDF.substring(1))-cf;


                                    } else {

                                       cf=(Integer.parseInt(cDF))-cf;
                                    }
                                } else {

                                    cf =(Integer.parseInt(cDF))-cf;

                                }
                            } else {

                                cf = (Integer.parseInt(cDF))-cf;
                            }

                        }
                        // Setting this flag sends the next scan down the second-equation branches.
                        // The solution button is not enabled and no fragment is placed until the
                        // pair is complete.
                        editor.putBoolean("SimFirstDone",true);
                        editor.putInt("af",af);
                        editor.putInt("bf",bf);
                        editor.putInt("cf",cf);
                        editor.putString("fv", mSim.group(3));
                        editor.putString("sv", mSim.group(6));
                        editor.commit();

                        confirmationTxt.setText("It is the First Simulateous equation Put the second equation now.");

                    }

                }
                else{
                    // Both terms share one letter here, so in a pair they add into that letter's
                    // column. With x and y stored, "2x+3x=10" gives as=5, bs=0, cs=10.
                    if(sharedPreferences.getBoolean("SimFirstDone",false)){
                        if(mSim.group(1)==null){
                            as=0;
                        }
                        else if(mSim.group(2)==null)
                        {
                            as=1;
                        }
                        else
                        {
                            String cAS = mSim.group(2);
                            if (cAS.length() > 1) {
                                Pattern pAF = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mAF = pAF.matcher(cAS);
                                if (mAF.matches()) {
                                    String[] checkSign = cAS.split("[\\d]");
                                    if (checkSign[0].equals("+") || checkSign[0].isEmpty()) {
                                        cAS = cAS.substring(1);
                                    }
                                }
                            }
                            as = Integer.parseInt(cAS);
                        }

                        if(mSim.group(4)==null){
                            bs=0;
                        }
                        else if(mSim.group(5)==null)
                        {
                            bs=1;
                        }
                        else
                        {
                            String cBS = mSim.group(5);
                            if (cBS.matches("[+-]")) {
                                cBS = cBS + "1";
                            }
                            if (cBS.length() > 1) {
                                Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mA = pA.matcher(cBS);
                                if (mA.matches()) {
                                    if (cBS.split("[\\d]")[0].equals("+")) {

                                        cBS = cBS.substring(1);
                                    }
                                }
                            }
                            bs = Integer.parseInt(cBS);
                        }
                        if(mSim.group(7)==null){
                            cs=0;
                        }
                        else
                        {
                            String cCS = mSim.group(7);
                            if (cCS.length() > 1) {
                                Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mA = pA.matcher(cCS);
                                if (mA.matches()) {
                                    if (cCS.split("[\\d]")[0].equals("+")) {

                                        cCS = cCS.substring(1);
                                    }
                                }
                            }
                            cs = Integer.parseInt(cCS);

                        }
                        // The same right-side folding as above: cs = d - constant.
                        if (mSim.group(8) != null) {
                            String cDS = mSim.group(8);
                            if (cDS.length() > 1) {
                                Pattern pD = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mD = pD.matcher(cDS);
                                if (mD.matches()) {
                                    String[] checkSign = cDS.split("[\\d]");
                                    if (checkSign[0].equals("+") || checkSign[0].isEmpty()) {

                                        cs = Integer.parseInt(cDS.substring(1))-cs;


                                    } else {

                                        cs=(Integer.parseInt(cDS))-cs;
                                    }
                                } else {

                                    cs =(Integer.parseInt(cDS))-cs;

                                }
                            } else {

                                cs = (Integer.parseInt(cDS))-cs;
                            }

                        }



                        if(mSim.group(3).equals(mSim.group(6))){
                            if(mSim.group(3).equals(SimFirstVariable)) {
                                as = as + bs;
                                // The combined coefficient already sits in as, so the second
                                // column is cleared.
                                bs = 0;
                                solutonBtn.setEnabled(true);
                                editor.putBoolean("SimFirstDone",false);
                                editor.putString("eqType","simultaneous");
                                editor.putInt("as", as);
                                editor.putInt("bs", bs);
                                editor.putInt("cs", cs);
                                editor.commit();
                                confirmationTxt.setText("Two simultaneous equations are entered now click on Solution button");
                                Fragment fragment = null;
                                Class myFragment = SolutionFragment.class;
                                try {

                                    fragment = (Fragment) myFragment.newInstance();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                FragmentManager fm= getActivity().getSupportFragmentManager();
                                fm.beginTransaction().replace(R.id.solutionFrame,fragment).commit();
                            }
                            else if(mSim.group(6).equals(SimSecVariable)){
                                // Matching the pair's second letter puts the sum in the second
                                // column and clears the first, so "2y+3y=10" gives bs=5, as=0.
                                bs=bs+as;
                                as=0;
                                solutonBtn.setEnabled(true);
                                editor.putBoolean("SimFirstDone",false);
                                editor.putString("eqType","simultaneous");
                                editor.putInt("as", as);
                                editor.putInt("bs", bs);
                                editor.putInt("cs", cs);
                                editor.commit();
                                confirmationTxt.setText("Two simultaneous equations are entered now click on Solution button");
                                Fragment fragment = null;
                                Class myFragment = SolutionFragment.class;
                                try {

                                    fragment = (Fragment) myFragment.newInstance();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                FragmentManager fm= getActivity().getSupportFragmentManager();
                                fm.beginTransaction().replace(R.id.solutionFrame,fragment).commit();

                            }
                            else {

                                // A letter outside the stored pair leaves SimFirstDone set and
                                // places no fragment.
                                confirmationTxt.setText("Variables not matched try another equation");

                            }

                        }







                    }
                    else{
                        // Outside a pair, "2x+3x=10" counts as one linear equation. The
                        // coefficient texts are cleared rather than hidden.
                        editor.putString("eqType", "linear");//solutionStuff
                        confirmationTxt.setText("It is Linear equation");//Solution Stuff
                        coefficient_A.setText("");
                        coefficient_B.setText("");
                        coefficient_C.setText("");
                        editor.commit();//solutionStuff
                        if(mSim.group(1)==null){
                            as=0;
                        }
                        else if(mSim.group(2)==null)
                        {
                            as=1;
                        }
                        else
                        {
                            String cAS = mSim.group(2);
                            if (cAS.length() > 1) {
                                Pattern pAF = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mAF = pAF.matcher(cAS);
                                if (mAF.matches()) {
                                    String[] checkSign = cAS.split("[\\d]");
                                    if (checkSign[0].equals("+") || checkSign[0].isEmpty()) {
                                        cAS = cAS.substring(1);
                                    }
                                }
                            }
                            as = Integer.parseInt(cAS);
                        }

                        if(mSim.group(4)==null){
                            bs=0;
                        }
                        else if(mSim.group(5)==null)
                        {
                            bs=1;
                        }
                        else
                        {
                            String cBS = mSim.group(5);
                            if (cBS.matches("[+-]")) {
                                cBS = cBS + "1";
                            }
                            if (cBS.length() > 1) {
                                Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mA = pA.matcher(cBS);
                                if (mA.matches()) {
                                    if (cBS.split("[\\d]")[0].equals("+")) {

                                        cBS = cBS.substring(1);
                                    }
                                }
                            }
                            bs = Integer.parseInt(cBS);
                        }
                        if(mSim.group(7)==null){
                            cs=0;
                        }
                        else
                        {
                            String cCS = mSim.group(7);
                            if (cCS.length() > 1) {
                                Pattern pA = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mA = pA.matcher(cCS);
                                if (mA.matches()) {
                                    if (cCS.split("[\\d]")[0].equals("+")) {

                                        cCS = cCS.substring(1);
                                    }
                                }
                            }
                            cs = Integer.parseInt(cCS);

                        }
                        // cs = d - constant again, so "2x+3x+1=10" ends with cs = 9.
                        if (mSim.group(8) != null) {
                            String cDS = mSim.group(8);
                            if (cDS.length() > 1) {
                                Pattern pD = Pattern.compile("[+-]{1}?[\\d]+");
                                Matcher mD = pD.matcher(cDS);
                                if (mD.matches()) {
                                    String[] checkSign = cDS.split("[\\d]");
                                    if (checkSign[0].equals("+") || checkSign[0].isEmpty()) {

                                        cs = Integer.parseInt(cDS.substring(1))-cs;


                                    } else {

                                        cs=(Integer.parseInt(cDS))-cs;
                                    }
                                } else {

                                    cs =(Integer.parseInt(cDS))-cs;

                                }
                            } else {

                                cs = (Integer.parseInt(cDS))-cs;
                            }

                        }
                        solutonBtn.setEnabled(true);

                        Fragment fragment = null;
                        Class myFragment = SolutionFragment.class;
                        try {

                            fragment = (Fragment) myFragment.newInstance();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The two same-letter terms are added into b with a set to 0, so
                        // "2x+3x=10" passes a=0, b=5, c=10 and linVar "x".
                        if(mSim.group(3).equals(mSim.group(6))){
                            bs=as+bs;
                            as=0;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putInt("a", as);
                        bundle.putInt("b", bs);
                        bundle.putInt("c", cs);
                        bundle.putString("linVar", mSim.group(6));

                        fragment.setArguments(bundle);

                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        fm.beginTransaction().replace(R.id.solutionFrame, fragment).commit();
                    }

                }

            }
            else{
                // Nothing is stored, and the solution button keeps its earlier state.
                confirmationTxt.setText("We are not providing solution of this type of equation please try another.");
            }
        }

        // JavaScript is needed because the page's setLatex function is called once loading
        // finishes.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The client hands over the LaTeX once the page has loaded. It reads mLatestLatex when
        // that happens, not when the client was created.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // pass the recognized latex as a properly escaped JS string literal
                String javaScript = "javascript:setLatex(" + JSONObject.quote(mLatestLatex) + ")";
                if (mWebView != null) {
                    mWebView.loadUrl(javaScript);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from following any navigation the page starts.
                return true;
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        // File and content access are switched on, and from API 16 file URLs may also reach other
        // files and origins. Resources that latex.html refers to can then load relative to the
        // asset base URL.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        }

        // load local file
        String localURL = "file:///android_asset/";
        String htmlString = localHTML(getContext());
        // The base URL is the asset folder, so relative paths in the HTML point at other assets.
        mWebView.loadDataWithBaseURL(localURL, htmlString, "text/html", "UTF-8", null);
    }


    /**
     * Reads the latex.html asset line by line. Line breaks are dropped, so the lines are joined
     * end to end. On an IOException it prints the error and returns whatever was read so far,
     * which may be an empty string.
     */
    public String localHTML(Context context) {
        String file = "latex.html";
        StringBuilder buffer = new StringBuilder();
        try {
            InputStream html = context.getAssets().open(file);
            BufferedReader in = new BufferedReader(new InputStreamReader(html));
            String str;
            while ((str = in.readLine()) != null) {
                buffer.append(str);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * Shows the message as a long toast, then reopens the camera preview and resets the crop
     * control and scan line.
     */
    private void showErrorAndReset(String errMessage) {
        Toast.makeText(getContext(), errMessage, Toast.LENGTH_LONG).show();

        startPreview();
        resetDragControl();
    }

    /**
     * Sets the starting status text and attaches a CropController to the crop frame. Starting a
     * drag changes the status text; ending one does nothing.
     */
    public void setupCropControl(View rootView) {
        mCropStatusTextView.setText(R.string.start_dragging_crop);
        mCropController = new CropController(mCropControl, new CropController.TouchStateListener() {
            @Override
            public void onDragBegan() {
                mCropStatusTextView.setText(R.string.release_to_take_photo);
            }

            @Override
            public void onDragEnded() {

            }
        });
    }

    /**
     * The shutter is re-enabled and the scan line stop is scheduled at once. After 500 ms the crop
     * image, status text and crop-frame size are restored from dimension resources.
     */
    public void resetDragControl() {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCropImageView.setImageBitmap(null);
                mCropStatusTextView.setText(R.string.start_dragging_crop);

                // reset crop size
                ViewGroup.LayoutParams params = mCropControl.getLayoutParams();
                params.width = (int) getResources().getDimension(R.dimen.crop_control_width);
                params.height = (int) getResources().getDimension(R.dimen.crop_control_height);
                mCropControl.setLayoutParams(params);
            }
        }, 500);

        mTakePhotoButton.setEnabled(true);

        stopScanAnimation();
    }

    /**
     * The scan line sweeps across the crop frame, from the inset to the frame width minus the
     * inset, relative to its own position. It takes 1 second each way, reversing, with 1000
     * repeats. A 600-pixel frame with a 20-pixel inset moves it from 20 to 580.
     */
    private void startScanAnimation() {
        int inset = (int) getResources().getDimension(R.dimen.crop_corner_width_halved);
        Rect cropFrame = new Rect(mCropControl.getLeft(), mCropControl.getTop(),
                mCropControl.getRight(), mCropControl.getBottom());
        final TranslateAnimation moveLeftRightAnimation = new TranslateAnimation(inset,
                cropFrame.width()-inset, 0, 0);
        moveLeftRightAnimation.setInterpolator(new LinearInterpolator());
        moveLeftRightAnimation.setRepeatCount(1000);
        moveLeftRightAnimation.setRepeatMode(Animation.REVERSE);
        moveLeftRightAnimation.setDuration(1000);

        // Starting after 100 ms while stopping waits 500 ms means a stop called right after a
        // start still leaves the line hidden.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScanLine.setVisibility(View.VISIBLE);
                mScanLine.startAnimation(moveLeftRightAnimation);
            }
        }, 100);
    }

    /**
     * After 500 ms the line's animation is cleared and the line is removed from layout; the start,
     * 100 ms after it is scheduled, comes earlier, so this runs after it.
     */
    private void stopScanAnimation() {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScanLine.setAnimation(null);
                mScanLine.setVisibility(View.GONE);
            }
        }, 500);
    }


}
