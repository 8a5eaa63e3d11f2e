package com.alrezo.tornado.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

/**
 * The photo preview with a "选择" button when opened with directToChoose: the button returns
 * RESULT_OK, which tells the caller to open its picker for a new photo.
 */
public class CustomBGAPhotoPickerPreviewActivity extends BGAPhotoPickerPreviewActivity {
    /**
     * Key written by build() and read back in onCreate; both sides must use it.
     */
    private static final String EXTRA_DIRECT_TO_CHOOSE = "EXTRA_DIRECT_TO_CHOOSE";

    public static class IntentBuilder {
        private final Context mContext;
        private final BGAPhotoPickerPreviewActivity.IntentBuilder mBuilder;
        private boolean mDirectToChoose;

        public IntentBuilder(Context context) {
            mContext = context;
            mBuilder = new BGAPhotoPickerPreviewActivity.IntentBuilder(context);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mBuilder.previewPhotos(previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mBuilder.selectedPhotos(selectedPhotos);
            return this;
        }

        public IntentBuilder directToChoose(boolean directToChoose) {
            mDirectToChoose = directToChoose;
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mBuilder.maxChooseCount(maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mBuilder.currentPosition(currentPosition);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            mBuilder.isFromTakePhoto(isFromTakePhoto);
            return this;
        }

        public Intent build() {
            // The library's intent is reused with this class as target, so all its extras stay and
            // the flag is added on top.
            return mBuilder.build()
                    .setClass(mContext, CustomBGAPhotoPickerPreviewActivity.class)
                    .putExtra(EXTRA_DIRECT_TO_CHOOSE, mDirectToChoose);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the flag this is the library's plain preview.
        if (getIntent().getBooleanExtra(EXTRA_DIRECT_TO_CHOOSE, false)) {
            Button choose = new Button(this);
            choose.setText("选择");
            choose.setOnClickListener(v -> {
                // The list sent back is read from the starting intent, under the key the caller
                // reads.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", getSelectedPhotos(getIntent())));
                finish();
            });
            // addContentView lays the button over the library's layout, in the top end corner.
            addContentView(choose, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }
}
