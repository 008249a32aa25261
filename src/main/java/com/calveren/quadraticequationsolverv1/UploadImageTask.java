/*
 * doInBackground encodes the bitmap in params[0], posts it as JSON with the credentials from
 * Constant, and sets mLatex or mError. onPostExecute then runs on the main thread, reads those two
 * fields and calls one of the two listener methods.
 */
package com.calveren.quadraticequationsolverv1;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Sends a bitmap to the OCR service at Constant.base_Url as a JPEG data URL and hands the LaTeX it
 * reads, or the reason it failed, back to the ResultListener on the main thread.
 */
public class UploadImageTask extends AsyncTask<UploadImageTask.UploadParams, Void, Void> {

    public static class UploadParams {
        private final Bitmap bitmap;

        public UploadParams(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    public interface ResultListener {
        void onError(String errorMessage);

        void onSuccess(String latex);
    }

    private final ResultListener mListener;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask makes the background writes
     * visible to the main thread.
     */
    private String mLatex, mError;

    public UploadImageTask(ResultListener listener) {
        mListener = listener;
    }

    @Override
    protected Void doInBackground(UploadParams... params) {
        try {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            params[0].bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            JSONObject body = new JSONObject();
            // NO_WRAP keeps the Base64 on one line; the default flags break it every 76
            // characters, which would put newlines inside the data URL.
            body.put("url", "data:image/jpeg;base64," + Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));

            HttpURLConnection connection = (HttpURLConnection) new URL(Constant.base_Url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("app_id", Constant.app_id);
            connection.setRequestProperty("app_key", Constant.app_key);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();

            // Codes of 400 and up are read from the error stream, since getInputStream throws for
            // them, so an error JSON body still reaches the parser.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            // The \\A delimiter makes next() return the whole body as one token. An empty body
            // throws instead and lands in the catch below.
            JSONObject answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            in.close();
            mError = answer.optString("error");
            mLatex = answer.optString("latex");
        } catch (Exception e) {
            mError = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // optString gives "" for a missing key, so a reply holding only latex counts as success,
        // and an error wins over any latex.
        if (mError == null || mError.isEmpty()) {
            mListener.onSuccess(mLatex);
        } else {
            mListener.onError(mError);
        }
    }
}
