// Stand-in for BGAPhotoPickerPreviewActivity of bga-photopicker 1.2.x (IntentBuilder, getSelectedPhotos,
// getIsFromTakePhoto; the served 1.1.9 activity is built on the old support library). It shows the photo at the
// current position through the BGAImage loader; a tap shows the next one. Leaving returns the selection unchanged
// (RESULT_CANCELED, with the selected photos and the take-photo flag in the data).
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

public class BGAPhotoPickerPreviewActivity extends Activity {
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    private ArrayList<String> mPreviewPhotos;
    private int mPosition;
    private ImageView mImageView;

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            mIntent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    public static boolean getIsFromTakePhoto(Intent intent) {
        return intent.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreviewPhotos = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (mPreviewPhotos == null) mPreviewPhotos = new ArrayList<>();
        mPosition = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        mImageView = new ImageView(this);
        mImageView.setBackgroundColor(Color.BLACK);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImageView.setOnClickListener(v -> {
            if (!mPreviewPhotos.isEmpty()) {
                mPosition = (mPosition + 1) % mPreviewPhotos.size();
                show();
            }
        });
        setContentView(mImageView);
        show();
        // The result is always cancelled with the selection handed in, since there is no check box
        // or confirm button. The library's preview lets photos be unchecked and returns the new
        // choice.
        setResult(RESULT_CANCELED, new Intent()
                .putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS))
                .putExtra(EXTRA_IS_FROM_TAKE_PHOTO, getIntent().getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false)));
    }

    private void show() {
        if (mPosition >= 0 && mPosition < mPreviewPhotos.size()) {
            BGAImage.displayImage(this, mImageView, mPreviewPhotos.get(mPosition), 0, 0,
                    getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, null);
        }
    }
}
