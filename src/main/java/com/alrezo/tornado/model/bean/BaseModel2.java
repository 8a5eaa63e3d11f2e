package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Response wrapper whose content is a yes/no answer (for example whether a name is free).
 */
public class BaseModel2 extends BaseAbsModel {

    /**
     * A primitive boolean, so a reply without it reads as false, the same as an explicit false.
     */
    private boolean content;
    private String result;
    private String error;
    private int errCode;

    /**
     * Named isContent, following the boolean getter style, not getContent.
     */
    public boolean isContent() {
        return content;
    }

    public void setContent(boolean content) {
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
