/*
 * Carries one ad record as a mutable bean with seventeen fields: ids, text and link strings,
 * counters, a running price total, a state code and two time strings. Each setter and getter
 * stores or returns its value unchanged, so nothing validates or derives a value, and toString
 * lists all fields.
 */
package com.alrezo.model.bean.adinfos;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape and any field
 * change breaks reading previously serialized instances.
 */
public class AdInfosContentModel implements Serializable {
    private int keyID;//广告ID
    private int jpKeyID;//轮播ID
    private int jpLogKeyID;//广告跳转类型ID
    private int typeID;//广告图片集ID
    private int merchantID;//发布文章的商户ID
    private String title;//文章标题
    private String author;//文章作者
    private String description;//文章描述
    private String advImg;//小图
    private String content;//文章内容
    private int clickNum;//点击总数
    /**
     * Kept as an int rather than a boolean, so the setter accepts any integer; the
     * getIsRecommend/setIsRecommend pair exposes it as the JavaBeans property "isRecommend".
     */
    private int isRecommend;//是否推荐
    private String linkUrl;//跳转链接
    /**
     * A float keeps only about seven significant digits, so a total such as 123456.78 is stored as
     * 123456.78125 and larger sums lose cents.
     */
    private float chuPrice;//文章累计支出
    private int state;//文章状态
    /**
     * Both time values stay as raw strings with no parsing, so any comparison or ordering of them
     * is up to the caller.
     */
    private String guoQiDatetime;//过期时间
    private String createtime;//文章发布时间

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

    @Override
    public String toString() {
        // Prints content and description in full, so the result can be long when the article body
        // is large.
        return "AdInfosContentModel{" +
                "keyID=" + keyID +
                ", jpKeyID=" + jpKeyID +
                ", jpLogKeyID=" + jpLogKeyID +
                ", typeID=" + typeID +
                ", merchantID=" + merchantID +
                ", title='" + title + '\'' +
                ", author='" + author + '\'' +
                ", description='" + description + '\'' +
                ", advImg='" + advImg + '\'' +
                ", content='" + content + '\'' +
                ", clickNum=" + clickNum +
                ", isRecommend=" + isRecommend +
                ", linkUrl='" + linkUrl + '\'' +
                ", chuPrice=" + chuPrice +
                ", state=" + state +
                ", guoQiDatetime='" + guoQiDatetime + '\'' +
                ", createtime='" + createtime + '\'' +
                '}';
    }
}
