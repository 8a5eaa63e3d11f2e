package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Response wrapper whose content type is given by the caller: result is "success" or "fail",
 * error holds the server's message and errCode its code.
 */
public class AbsBaseModel<T> extends BaseAbsModel {

    /**
     * Typed by the caller or subclass, so the reply's content lands in T directly; it stays null
     * until set or filled.
     */
    private T content;
    private String result;
    private String error;
    /**
     * An int, so a reply that sends no code reads as 0.
     */
    private int errCode;
    /** A second value the server sends beside content (for example the fan count after a follow). */
    private String extraOne;
    /** Extra values the server sends beside the content (for example tipTitle, tipContent, countNum). */
    private Map<String, Object> extInfo;
    /**
     * Values the requester keeps next to the reply (for example which search it answers); not
     * part of the server's data.
     */
    public final transient HashMap<String, Object> localParams = new HashMap<>();

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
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

    /**
     * extraOne has no setter, so callers can only read it.
     */
    public String getExtraOne() {
        return extraOne;
    }

    /**
     * Returns the map itself, not a copy, so a caller's changes show up in this object.
     */
    public Map<String, Object> getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(Map<String, Object> extInfo) {
        this.extInfo = extInfo;
    }

    /** Total count of a paged list, sent beside the content by list endpoints. */
    private int countNum;

    /**
     * 0 both when the list is empty and when the endpoint sends no count.
     */
    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }
}
