package com.alrezo.tornado.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The anchor's beauty panel over the live preview, and the values it hands on: the live screens implement its
 * listener and apply each changed value to the pusher by its key (0 exposure, 3 face slim, 4 big eyes, 5 filter,
 * 6 motion, 7 green screen; 1 and 2, beauty and whitening, are resent with the beauty filter).
 */
public class BeautySettingPannel extends LinearLayout {

    /** The values of the panel; exposure runs from -1 to 1, the levels from 0 to 9. */
    public static class BeautyParams {
        public float mExposure;
        public int mBeautyLevel;
        public int mWhiteLevel;
        public int mFaceSlimLevel;
        public int mBigEyeLevel;
        public Bitmap mFilterBmp;
        public String mMotionTmplPath;
        public String mGreenFile;
    }

    public interface IOnBeautyParamsChangeListener {
        /**
         * key names the value that changed (see the class comment); params carries all values.
         */
        void onBeautyParamsChange(BeautyParams params, int key);

        /**
         * Asks the listener to take the panel off the screen.
         */
        void closeBeautyView();
    }

    private IOnBeautyParamsChangeListener beautyParamsChangeListener;

    public BeautySettingPannel(Context context) {
        this(context, null);
    }

    public BeautySettingPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBeautyParamsChangeListener(IOnBeautyParamsChangeListener listener) {
        // One listener only; a new one replaces the last.
        beautyParamsChangeListener = listener;
    }
}
