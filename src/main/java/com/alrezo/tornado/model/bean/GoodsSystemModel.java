package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GoodsSystemModel extends BaseAbsModel {
    private String content;
    private String error;
    private String normalColor;
    private String result;
    private String selectedColor;

    public String getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public String getResult() {
        return result;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public static class ContentBean extends BaseAbsModel {
    }
}
