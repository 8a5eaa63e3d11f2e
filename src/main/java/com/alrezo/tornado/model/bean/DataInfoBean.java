package com.alrezo.tornado.model.bean;

import java.io.Serializable;

/**
 * One picture of a banner or a picture pager: the address of its image.
 */
public class DataInfoBean implements Serializable {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
