/*
 * Carries one address choice as three codes (province, city, area) alongside their matching
 * display names, each set and read separately. The class checks nothing: any field may stay null,
 * and a code does not have to match its name. It is marked deprecated and extends BaseAbsModel.
 */
package com.alrezo.tornado.eventbus;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * 选择地址事件
 */
@Deprecated
public class ChoiceAddressEvent extends BaseAbsModel {

    /**
     * Codes and names are independent fields, so code that sets one must set its partner itself to
     * keep them consistent.
     */
    private String codeProvince; //省份ID
    private String codeCity;     //城市ID
    private String codeArea;     //地区ID

    private String strProvince;  //省份
    private String strCity;      //城市
    private String strArea;      //地区

    public String getCodeProvince() {
        return codeProvince;
    }

    public void setCodeProvince(String codeProvince) {
        this.codeProvince = codeProvince;
    }

    public String getCodeCity() {
        return codeCity;
    }

    public void setCodeCity(String codeCity) {
        this.codeCity = codeCity;
    }

    public String getCodeArea() {
        return codeArea;
    }

    public void setCodeArea(String codeArea) {
        this.codeArea = codeArea;
    }

    public String getStrProvince() {
        return strProvince;
    }

    public void setStrProvince(String strProvince) {
        this.strProvince = strProvince;
    }

    public String getStrCity() {
        return strCity;
    }

    public void setStrCity(String strCity) {
        this.strCity = strCity;
    }

    public String getStrArea() {
        return strArea;
    }

    public void setStrArea(String strArea) {
        this.strArea = strArea;
    }

    /**
     * Each value is wrapped in single quotes; an unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return "ChoiceAddressEvent{" +
                "codeProvince='" + codeProvince + '\'' +
                ", codeCity='" + codeCity + '\'' +
                ", codeArea='" + codeArea + '\'' +
                ", strProvince='" + strProvince + '\'' +
                ", strCity='" + strCity + '\'' +
                ", strArea='" + strArea + '\'' +
                '}';
    }

}
