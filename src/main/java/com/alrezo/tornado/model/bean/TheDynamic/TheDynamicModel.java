package com.alrezo.tornado.model.bean.TheDynamic;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class TheDynamicModel extends BaseAbsModel {

    private String result;
    private String error;
    /**
     * Null, not an empty list, when the reply omits content. Check result first.
     */
    private List<TheDynamicContentModel> content;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<TheDynamicContentModel> getContent() {
        return content;
    }
}
