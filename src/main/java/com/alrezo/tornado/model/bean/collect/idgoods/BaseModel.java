package com.alrezo.tornado.model.bean.collect.idgoods;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Response wrapper whose content is plain text (a number, an id, a url or a message).
 */
public class BaseModel extends BaseAbsModel {

    /**
     * Always text, even when it holds a number or id; callers parse it themselves.
     */
    private String content;
    private String result;
    private String error;
    /**
     * Stays 0 when the reply has no errCode, so 0 cannot tell success from an absent code.
     */
    private int errCode;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
