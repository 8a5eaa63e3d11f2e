/*
 * Carries one AdInfos record as a mutable bean that extends BaseAbsModel. It holds IDs, texts, an
 * image and link, counters, a price, a ratio pair defaulting to 16 by 9, state, two time strings,
 * a city name and an optional score. Every accessor stores or returns its field unchanged. The
 * only behaviour beyond that is the two ratio defaults set at construction.
 */
package com.alrezo.tornado.model.bean.adinfos;

import com.alrezo.tornado.model.BaseAbsModel;

public class AdInfosContentModel extends BaseAbsModel {

    private int keyID;
    /**
     * jpKeyID and jpLogKeyID are separate ints from keyID; each reads 0 when never set.
     */
    private int jpKeyID;
    private int jpLogKeyID;
    private int typeID;
    private int merchantID;
    private String title;
    private String author;
    private String description;
    private String advImg;
    private String content;
    private int clickNum;
    /**
     * isRecommend is an int, not a boolean, so any value can be stored; no mapping to true or
     * false is done here.
     */
    private int isRecommend;
    private String linkUrl;
    /**
     * chuPrice is a float, so decimal amounts are held approximately; for example, 0.1f is stored
     * as about 0.100000001.
     */
    private float chuPrice;
    /**
     * Unless a setter changes them, horizontalRatio and verticalRatio describe a 16:9 shape, so a
     * width of 320 would pair with a height of 320 * 9 / 16 = 180. The class itself does no such
     * arithmetic and accepts 0 or negative values.
     */
    private int horizontalRatio = 16;
    private int verticalRatio = 9;
    private int state;
    /**
     * guoQiDatetime and createtime are raw strings; no parsing or comparison happens here.
     */
    private String guoQiDatetime;
    private String createtime;
    private int viewNum;
    /**
     * score is a boxed Double, so unlike the other numbers it is null until set; unboxing
     * getScore() into a double then throws NullPointerException.
     */
    private Double score;

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * cityName is declared among the methods but behaves like any other field and stays null until
     * setCityName runs.
     */
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getHorizontalRatio() {
        return horizontalRatio;
    }

    public void setHorizontalRatio(int horizontalRatio) {
        this.horizontalRatio = horizontalRatio;
    }

    public int getVerticalRatio() {
        return verticalRatio;
    }

    public void setVerticalRatio(int verticalRatio) {
        this.verticalRatio = verticalRatio;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getKeyID() {
        return keyID;
    }

    public void setJpKeyID(int jpKeyID) {
        this.jpKeyID = jpKeyID;
    }

    public int getJpKeyID() {
        return jpKeyID;
    }

    public void setJpLogKeyID(int jpLogKeyID) {
        this.jpLogKeyID = jpLogKeyID;
    }

    public int getJpLogKeyID() {
        return jpLogKeyID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setAdvImg(String advImg) {
        this.advImg = advImg;
    }

    public String getAdvImg() {
        return advImg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setChuPrice(float chuPrice) {
        this.chuPrice = chuPrice;
    }

    public float getChuPrice() {
        return chuPrice;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setGuoQiDatetime(String guoQiDatetime) {
        this.guoQiDatetime = guoQiDatetime;
    }

    public String getGuoQiDatetime() {
        return guoQiDatetime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }
}
