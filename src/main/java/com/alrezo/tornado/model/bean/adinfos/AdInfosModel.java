/*
 * Wraps a list of ad entries together with a result string, an error string and a long date value
 * as a response bean built on BaseAbsModel. The list starts empty, and each accessor stores or
 * returns its field unchanged.
 */
package com.alrezo.tornado.model.bean.adinfos;

import com.alrezo.tornado.model.BaseAbsModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdInfosModel extends BaseAbsModel {
    private List<AdInfosContentModel> content = new ArrayList<>();
    private String result;
    private String error;
    private long date;

    public List<AdInfosContentModel> getContent() {
        return content;
    }

    public void setContent(List<AdInfosContentModel> content) {
        this.content = content;
    }

    /**
     * The accessors are named getReslut and setReslut, so a JavaBeans-based mapper sees the
     * property as "reslut" while the field is named result.
     */
    public String getReslut() {
        return result;
    }

    public void setReslut(String success) {
        this.result = success;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // The result field is printed under the label "success", so log output shows "success="
        // for it.
        return "AdInfosModel{" +
                "content=" + content +
                ", success='" + result + '\'' +
                ", error='" + error + '\'' +
                ", date=" + date +
                '}';
    }
}
