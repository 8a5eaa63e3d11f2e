/*
 * Wraps a single content item with result, error and date values, extends BaseAbsModel, and
 * defines value equality over those four fields. date is a double, and equals and hashCode both
 * treat it through its bit pattern, so equal models hash alike.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.io.Serializable;

public class NewsDetailModel extends BaseAbsModel {

    private NewsDetailContenModel content;
    private String result;
    private String error;
    private double date;

    public NewsDetailContenModel getContent() {
        return content;
    }

    public void setContent(NewsDetailContenModel content) {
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

    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
    }

    @Override
    public String toString() {
        return "NewsDetailModel{" +
                "content=" + content +
                ", result='" + result + '\'' +
                ", error='" + error + '\'' +
                ", date=" + date +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // NewsDetailModel.
        if (o == null || getClass() != o.getClass()) return false;

        NewsDetailModel that = (NewsDetailModel) o;

        // Double.compare rather than ==, so two NaN dates count as equal while 0.0 and -0.0 do
        // not, matching doubleToLongBits in hashCode.
        if (Double.compare(that.date, date) != 0) return false;
        // Equality of content depends on that type's own equals.
        if (content != null ? !content.equals(that.content) : that.content != null) return false;
        if (result != null ? !result.equals(that.result) : that.result != null) return false;
        return error != null ? error.equals(that.error) : that.error == null;

    }

    @Override
    public int hashCode() {
        int result1;
        long temp;
        result1 = content != null ? content.hashCode() : 0;
        result1 = 31 * result1 + (result != null ? result.hashCode() : 0);
        result1 = 31 * result1 + (error != null ? error.hashCode() : 0);
        // Folds the 64-bit pattern into an int by XORing its two halves. With all fields null and
        // date 0.0, the hash is 0.
        temp = Double.doubleToLongBits(date);
        result1 = 31 * result1 + (int) (temp ^ (temp >>> 32));
        return result1;
    }
}
