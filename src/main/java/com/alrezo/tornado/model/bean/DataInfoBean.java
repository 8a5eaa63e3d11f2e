package com.alrezo.tornado.model.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * One picture of a banner or a picture pager: the address of its image, or the image itself once it is at hand.
 */
public class DataInfoBean implements Serializable {

    private String imgUrl;
    /**
     * transient, so the bitmap is not serialized. After deserialization it is null and only imgUrl
     * remains.
     */
    private transient Bitmap bitmap;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
