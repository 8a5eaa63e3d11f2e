/*
 * Shows a QR code for text passed in extras, or shared as plain text through ACTION_SEND, with a
 * logo bitmap drawn in its centre. onCreate reads the extras and calls initView, which sets the
 * title and starts generation through the String-logo overload of createChineseQRCode. That
 * overload loads the logo and hands it to the Bitmap overload, or builds the code itself on a
 * background task. Picking an image from the title bar reruns generation with that image. Each new
 * request cancels the running task, and a successful result lands in mBitmap, which the save and
 * share buttons read.
 */
package com.alrezo.tornado.ui.zxing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.alrezo.tornado.R;
import com.alrezo.tornado.databinding.ActivityQrcodeBinding;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.utils.Platform;
import com.alrezo.tornado.utils.ShareUtilKt;
import com.alrezo.tornado.utils.ToastUtil;

import java.io.IOException;
import java.util.List;

public class QRCodeActivity extends BaseImmersionActivity
        implements View.OnClickListener {

    /**
     * Extra keys: STRING holds the text to encode, CENTER_IMAGE a logo reference passed to Glide,
     * TYPE an int that controls sharing, and EXTRA_TITLE the header text.
     */
    private static final String STRING = "string";
    private static final String CENTER_IMAGE = "center_image";
    private static final String TYPE = "type";
    private static final String EXTRA_TITLE = "extra_title";
    private String mStringToQr;
    private ProgressDialog mProgressDialog;
    /**
     * Latest generated QR bitmap. It stays null until the first generation succeeds and is cleared
     * in onDestroy.
     */
    private Bitmap mBitmap;
    /**
     * Generation task in flight. Cancelling it with cancel(true) means AsyncTask skips its
     * onPostExecute, so a stale result never overwrites a newer one.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;
    private String mCenterImage;
    private String mTitle;

    private ActivityQrcodeBinding mBinding;

    /**
     * Request codes that onActivityResult uses to tell a photo-picker result from a system
     * image-pick result.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1024;
    private static final int REQUEST_CODE_PHOTO_FROM_INTENT = 1025;

    @Deprecated
    public static Intent newIntent(Context context, String qrString, int qrType) {
        Intent intent = new Intent(context, QRCodeActivity.class);
        intent.putExtra(STRING, qrString);
        intent.putExtra(TYPE, qrType);
        return intent;

    }

    @Deprecated
    public static Intent newIntent(Context context, String qrString, String centerImageUrl, int qrType) {
        Intent intent = new Intent(context, QRCodeActivity.class);
        intent.putExtra(STRING, qrString);
        intent.putExtra(CENTER_IMAGE, centerImageUrl);
        intent.putExtra(TYPE, qrType);
        return intent;

    }

    /**
     * Sets no TYPE extra, so onCreate falls back to type 2 and the share button stays visible.
     */
    @Deprecated
    public static Intent newIntent(Context context, String title, String qrString) {
        Intent intent = new Intent(context, QRCodeActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(STRING, qrString);
        return intent;
    }

    /**
     * A null or empty centerImageUrl makes generation use the launcher icon as the logo.
     */
    public static Intent newIntent(Context context, String title, String qrString, String centerImageUrl) {
        Intent intent = new Intent(context, QRCodeActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(STRING, qrString);
        intent.putExtra(CENTER_IMAGE, centerImageUrl);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content view is set, so this runs ahead of
        // the view binding.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        mBinding = initViewBinding(ActivityQrcodeBinding.class);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("请稍后...");

        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mStringToQr = getIntent().getStringExtra(STRING);
        mCenterImage = getIntent().getStringExtra(CENTER_IMAGE);
        // When TYPE is absent the value is 2, the only value for which initClickListener keeps
        // sharing visible.
        type = getIntent().getIntExtra(TYPE, 2);
        String action = getIntent().getAction();
        // For shared plain text, the title is replaced. EXTRA_TEXT is used only when the STRING
        // extra is null or empty.
        if (Intent.ACTION_SEND.equals(action)) {
            // This local holds the MIME type and shadows the int field of the same name, so it
            // does not affect sharing.
            String type = getIntent().getType();
            if ("text/plain".equals(type)) {
                mTitle = "生成二维码";
                if (TextUtils.isEmpty(mStringToQr)) {
                    mStringToQr = getIntent().getStringExtra(Intent.EXTRA_TEXT);
                }
            }

        }

        mBinding.templateBlurTitle.setMoreText("更换图标");
        mBinding.templateBlurTitle.getBinding().textViewMore.setOnClickListener(v -> pickLogo());


        initView();
    }

    /**
     * The picked image returns to onActivityResult under REQUEST_CODE_PHOTO_FROM_INTENT and is
     * used as the new logo.
     */
    private void pickLogo() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_PHOTO_FROM_INTENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog and cancels the task so that no callback touches views after the
        // activity is gone.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
        mBitmap = null;
    }

    private void initView() {
        // Falls back to the qr_code string resource when neither an extra nor ACTION_SEND supplied
        // a title.
        mBinding.templateBlurTitle.setTitleText(TextUtils.isEmpty(mTitle) ? getResources().getString(R.string.qr_code) : mTitle);
        createChineseQRCode(mStringToQr, mCenterImage);
        initClickListener();
    }

    private void initClickListener() {
        // Any type other than 2 hides the share button.
        if (type != 2) {
            mBinding.shareQr.setVisibility(View.GONE);
        }
        // Both buttons read mBitmap at click time, so they always act on the most recently
        // generated code.
        mBinding.saveQr.setOnClickListener(v -> ShareUtilKt.saveBitmapToDisk(QRCodeActivity.this, mBitmap));

        mBinding.shareQr.setOnClickListener(v -> ShareUtilKt.sharePic(new Platform(99), mBitmap));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_PHOTO:
                    List<String> selectPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);

                    // Only exactly one selected photo is accepted. Zero or several leave the
                    // current code unchanged.
                    if (selectPhotos.size() == 1) {
                        mCenterImage = selectPhotos.get(0);
                        createChineseQRCode(mStringToQr, selectPhotos.get(0));
                    }
                    break;
                case REQUEST_CODE_PHOTO_FROM_INTENT:
                    try {
                        // Decodes the full image behind the returned URI on the main thread. On an
                        // IOException the failure is only logged and the old code stays.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(),
                                data.getData());
                        createChineseQRCode(mStringToQr, bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }

    /**
     * Builds a 900x900 code with a margin of 10 and error correction level Q. Level Q lets the
     * code still scan with part of its modules covered by the logo.
     */
    private void createChineseQRCode(final String string, final Bitmap bitmap) {
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }

        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap qrBitmap = null;
                try {

                    //Construct the HmsBuildBitmapOption object.
                    HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                            .setBitmapMargin(10)
                            .setQRErrorCorrection(HmsBuildBitmapOption.ErrorCorrectionLevel.Q)
                            .setQRLogoBitmap(bitmap)
                            .create();
                    qrBitmap = ScanUtil.buildBitmap(string, HmsScan.QRCODE_SCAN_TYPE, 900, 900, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return qrBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                // Runs on the main thread, so the views and mBitmap are updated only here.
                if (result != null) {
                    mBitmap = result;
                    mBinding.qrImage.setImageBitmap(mBitmap);
                    mBinding.saveQr.setEnabled(true);
                    mBinding.shareQr.setEnabled(true);
                } else {
                    ToastUtil.showToast("生成二维码失败");
                }
            }
        }.execute();
    }

    /**
     * Resolves the logo before generation. A null or empty centerImage decodes the launcher icon
     * and delegates to the Bitmap overload, which cancels again and starts its own task.
     */
    private void createChineseQRCode(final String string, final String centerImage) {
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
        if (TextUtils.isEmpty(centerImage)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            createChineseQRCode(string, bitmap);
            return;
        }

        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap qrBitmap = null;
                Bitmap centerBitmap = null;
                try {
                    // submit().get() blocks until Glide finishes loading at original size, which
                    // is only acceptable here on the background thread.
                    centerBitmap = Glide.with(QRCodeActivity.this)
                            .asBitmap()
                            .load(centerImage)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                            .setBitmapMargin(10)
                            .setQRErrorCorrection(HmsBuildBitmapOption.ErrorCorrectionLevel.Q)
                            .setQRLogoBitmap(centerBitmap)
                            .create();
                    qrBitmap = ScanUtil.buildBitmap(string, HmsScan.QRCODE_SCAN_TYPE, 900, 900, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return qrBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                if (result != null) {
                    mBitmap = result;
                    mBinding.saveQr.setEnabled(true);
                    mBinding.shareQr.setEnabled(true);
                    // Unlike the Bitmap overload, this one enables the buttons before setting the
                    // image and checks qrImage for null.
                    if (mBinding.qrImage != null) {
                        mBinding.qrImage.setImageBitmap(mBitmap);
                    }
                } else {
                    ToastUtil.showToast("生成二维码失败");
                }
            }
        }.execute();
    }


    /**
     * The initial 0 is always overwritten in onCreate by the TYPE extra or its default of 2.
     */
    private int type = 0;

    @Override
    public void onClick(View view) {
        // Only the title back view is handled; it forwards to the back-press dispatcher so
        // registered callbacks still run.
        if(view.getId() == R.id.title_back) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    protected boolean needLoginStatus() {
        return false;
    }
}
