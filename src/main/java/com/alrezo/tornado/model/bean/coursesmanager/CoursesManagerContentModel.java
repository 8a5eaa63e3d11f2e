/*
 * Represents one course purchase record as a serializable bean of eighteen fields, each with a
 * setter and getter that store and return the value unchanged. Nothing is validated or computed:
 * prices, totals and times are whatever the caller sets. toString prints every field for logging.
 */
package com.alrezo.tornado.model.bean.coursesmanager;

import java.io.Serializable;

public class CoursesManagerContentModel implements Serializable {

    private int keyID;
    private String orderNo;
    private int typeID;
    private int courseID;
    private String courseName;
    private String courseImg;
    /**
     * livePrice, vodPrice and totalMoney are ints, so an amount with a fractional part cannot be
     * held here and must be converted before it is set.
     */
    private int livePrice;
    private int vodPrice;
    /**
     * Not computed from livePrice or vodPrice; setting either price leaves totalMoney unchanged,
     * so callers must keep them in step.
     */
    private int totalMoney;
    /**
     * A whole-number int like the prices. The class applies it to no amount, so no value here
     * reflects it.
     */
    private int yongJinBiLi;
    private int teacherID;
    private int userID;
    private int buyType;
    /**
     * Unlike the other identifiers, which are ints, this one is a String, so comparing values
     * needs equals rather than ==.
     */
    private String vodID;
    /**
     * state and buyType are unchecked ints; any value, including a negative one, is stored as
     * given.
     */
    private int state;
    private String payType;
    /**
     * Both timestamps stay as text and are never parsed, so their format is whatever the caller
     * supplies, and a null payDatetime is kept as null.
     */
    private String payDatetime;
    private String createtime;

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getKeyID() {
        return keyID;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public int getCourseID() {
        return courseID;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setLivePrice(int livePrice) {
        this.livePrice = livePrice;
    }

    public int getLivePrice() {
        return livePrice;
    }

    public void setVodPrice(int vodPrice) {
        this.vodPrice = vodPrice;
    }

    public int getVodPrice() {
        return vodPrice;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setYongJinBiLi(int yongJinBiLi) {
        this.yongJinBiLi = yongJinBiLi;
    }

    public int getYongJinBiLi() {
        return yongJinBiLi;
    }

    public void setTeacherID(int teacherID) {
        this.teacherID = teacherID;
    }

    public int getTeacherID() {
        return teacherID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setVodID(String vodID) {
        this.vodID = vodID;
    }

    public String getVodID() {
        return vodID;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayDatetime(String payDatetime) {
        this.payDatetime = payDatetime;
    }

    public String getPayDatetime() {
        return payDatetime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    @Override
    public String toString() {
        // Strings appear in single quotes and ints bare, so an unset String shows as 'null' while
        // an unset int shows as 0, the Java default for fields.
        return "CoursesManagerContentModel{" +
                "keyID=" + keyID +
                ", orderNo='" + orderNo + '\'' +
                ", typeID=" + typeID +
                ", courseID=" + courseID +
                ", courseName='" + courseName + '\'' +
                ", courseImg='" + courseImg + '\'' +
                ", livePrice=" + livePrice +
                ", vodPrice=" + vodPrice +
                ", totalMoney=" + totalMoney +
                ", yongJinBiLi=" + yongJinBiLi +
                ", teacherID=" + teacherID +
                ", userID=" + userID +
                ", buyType=" + buyType +
                ", vodID='" + vodID + '\'' +
                ", state=" + state +
                ", payType='" + payType + '\'' +
                ", payDatetime='" + payDatetime + '\'' +
                ", createtime='" + createtime + '\'' +
                '}';
    }
}
