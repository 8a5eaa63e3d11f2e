package com.alrezo.tornado.model.bean.GetAdvContent;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class AdvListModel extends BaseAbsModel {
    /**
     * None of these fields has a setter, so the app only reads them once the reply has been parsed
     * into this model.
     */
    private List<AdvContentSonAdvJingPai> content;
    private String error;
    private String result;

    public List<AdvContentSonAdvJingPai> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
