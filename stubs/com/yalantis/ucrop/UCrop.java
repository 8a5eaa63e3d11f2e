// Stand-in for UCrop (com.yalantis.ucrop, not served): there is no crop screen here, so start() copies the source
// image to the destination unchanged and reports it to the fragment as a finished crop (output in EXTRA_OUTPUT_URI).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /**
     * Options are not applied and the copy blocks the calling thread; UCrop itself crops in its
     * own activity.
     */
    public void start(Context context, Fragment fragment, int requestCode) {
        Intent result = new Intent();
        int resultCode = Activity.RESULT_OK;
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            if (in == null || out == null) throw new java.io.IOException("cannot open " + source + " or " + destination);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            result.putExtra(EXTRA_OUTPUT_URI, destination);
        } catch (Exception e) {
            resultCode = RESULT_ERROR;
            result.putExtra(EXTRA_ERROR, e);
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, result));
    }

    public static class Options {
        private float aspectX;
        private float aspectY;
        private boolean hideBottomControls;
        private boolean showCropFrame = true;
        private boolean showCropGrid = true;

        public void withAspectRatio(float x, float y) {
            aspectX = x;
            aspectY = y;
        }

        public void setHideBottomControls(boolean hide) {
            hideBottomControls = hide;
        }

        public void setShowCropFrame(boolean show) {
            showCropFrame = show;
        }

        public void setShowCropGrid(boolean show) {
            showCropGrid = show;
        }
    }
}
