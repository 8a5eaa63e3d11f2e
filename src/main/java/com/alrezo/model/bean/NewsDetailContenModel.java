/*
 * Serializable record of one news-style item with seventeen private fields. IDs, counters and
 * state are ints, and text, image, type names and dates are strings. Each field sits behind a
 * plain getter and setter that overwrites without validation. There is no equals or hashCode, so
 * two instances with equal fields are still unequal under equals.
 */
package com.alrezo.model.bean;

import java.io.Serializable;

public class NewsDetailContenModel implements Serializable {

    /**
     * The int fields come first and default to 0, so a missing ID or counter cannot be told apart
     * from a real 0.
     */
    private int keyID;
    private int merchantID;
    private int typeID;
    private int typeID2;
    private int state;
    private int shouCangNum;
    private int favourNum;
    private int viewNum;
    /**
     * The string fields stay null until set.
     */
    private String title;
    private String newsImg;
    private String description;
    /**
     * toString prints this field in full, whatever its length.
     */
    private String content;
    private String checkDatetime;
    private String createtime;
    private String typeIDName;
    private String typeID2Name;
    private String merchantNotice;

    public int getKeyID() {
        return keyID;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public int getTypeID2() {
        return typeID2;
    }

    public void setTypeID2(int typeID2) {
        this.typeID2 = typeID2;
    }

    /**
     * Returns the state exactly as it was last set; no codes are defined or range-checked here.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getShouCangNum() {
        return shouCangNum;
    }

    public void setShouCangNum(int shouCangNum) {
        this.shouCangNum = shouCangNum;
    }

    public int getFavourNum() {
        return favourNum;
    }

    public void setFavourNum(int favourNum) {
        this.favourNum = favourNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNewsImg() {
        return newsImg;
    }

    public void setNewsImg(String newsImg) {
        this.newsImg = newsImg;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCheckDatetime() {
        return checkDatetime;
    }

    public void setCheckDatetime(String checkDatetime) {
        this.checkDatetime = checkDatetime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTypeIDName() {
        return typeIDName;
    }

    public void setTypeIDName(String typeIDName) {
        this.typeIDName = typeIDName;
    }

    public String getTypeID2Name() {
        return typeID2Name;
    }

    public void setTypeID2Name(String typeID2Name) {
        this.typeID2Name = typeID2Name;
    }

    public String getMerchantNotice() {
        return merchantNotice;
    }

    public void setMerchantNotice(String merchantNotice) {
        this.merchantNotice = merchantNotice;
    }

    /**
     * Prints the ints first, then the strings, in declaration order. Example: keyID 2, state 1 and
     * title "A" give NewsDetailContenModel{keyID=2, merchantID=0, typeID=0, typeID2=0, state=1,
     * shouCangNum=0, favourNum=0, viewNum=0, title='A', newsImg='null', ...}.
     */
    @Override
    public String toString() {
        return "NewsDetailContenModel{" +
                "keyID=" + keyID +
                ", merchantID=" + merchantID +
                ", typeID=" + typeID +
                ", typeID2=" + typeID2 +
                ", state=" + state +
                ", shouCangNum=" + shouCangNum +
                ", favourNum=" + favourNum +
                ", viewNum=" + viewNum +
                ", title='" + title + '\'' +
                ", newsImg='" + newsImg + '\'' +
                ", description='" + description + '\'' +
                ", content='" + content + '\'' +
                ", checkDatetime='" + checkDatetime + '\'' +
                ", createtime='" + createtime + '\'' +
                ", typeIDName='" + typeIDName + '\'' +
                ", typeID2Name='" + typeID2Name + '\'' +
                ", merchantNotice='" + merchantNotice + '\'' +
                '}';
    }
}
