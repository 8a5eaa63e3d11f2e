package com.alrezo.tornado.tim.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.utils.ToastUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMImageType;
import com.tencent.TIMMessage;

import java.io.File;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

/**
 * Image message.
 */
public class ImageMessage extends Message {

    /**
     * Longest side of a thumbnail in pixels.
     */
    private static final int THUMB_SIZE = 198;

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * An image from a local file, sent as it is when isOri, else compressed by the IM service.
     */
    public ImageMessage(String path, boolean isOri) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        elem.setLevel(isOri ? 0 : 1);
        message.addElement(elem);
    }

    /**
     * A small bitmap of a local image, or null if the file can't be decoded.
     */
    public static Bitmap getThumb(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so the full image is not decoded into memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while one more halving still leaves the longer side at least 198 px.
        // Example: for 1600 px, 800, 400 and 200 pass and 100 does not, so sample 8 gives 200 px.
        // Up to 395 px, sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // When the file can't be read, the sizes read above are not positive, the sample stays 1,
        // and this decode returns null.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Opens the full image in the photo viewer.
     */
    public void navToImageview(TIMImage image, Context context) {
        context.startActivity(BGAPhotoPreviewActivity.newIntent(context, getSaveDir(), image.getUrl()));
    }

    private static File getSaveDir() {
        return MyApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    @Override
    public String getSummary() {
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null) return revokeSummary;
        return "[图片]";
    }

    /**
     * Downloads the original image into the app's pictures folder.
     */
    @Override
    public void save() {
        // The factory wraps a message as an image only when its first element is an image, so this
        // cast holds.
        TIMImageElem elem = (TIMImageElem) message.getElement(0);
        for (TIMImage image : elem.getImageList()) {
            // Only the original is saved; other sizes are skipped.
            if (image.getType() == TIMImageType.Original) {
                // Named by uuid, so saving the same image again writes to the same file.
                File file = new File(getSaveDir(), image.getUuid() + ".jpg");
                image.getImage(file.getAbsolutePath(), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.showToast("保存失败");
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.showToast("已保存到 " + file.getAbsolutePath());
                    }
                });
            }
        }
    }
}
