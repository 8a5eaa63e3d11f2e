/*
 * Holds one paid advertisement record as plain mutable properties: several ids, a price, title,
 * image and link strings, payment and state flags, time strings, and a user's name and image. Each
 * field is read and written only through its matching getter and setter, with no checks,
 * conversion or defaults, so any field a caller never sets stays 0, 0.0 or null. It implements
 * Serializable, so instances can pass through Java object serialization. Beyond the accessors,
 * toString is its only behaviour.
 */
package com.alrezo.model.bean.GetAdvPayContentByAdvList;

import java.io.Serializable;

/**
 * With no equals or hashCode overrides, two instances holding identical field values are still
 * unequal and hash by identity.
 */
public class PayContentModel implements Serializable{
	
	private int keyID;
	private String orderNo;
	private int jpKeyID;
	private int typeID;
	private int userID;
	private int merchantID;
	/**
	 * Stored as a double, so decimal amounts such as 0.1 are not held exactly, and no rounding is
	 * applied here.
	 */
	private double chuPrice;
	private int type;
	private String title;
	private String advImg;
	private String linkUrl;
	private String payType;
	/**
	 * isPay, state, advState and isShouFei are plain ints; this class gives no meaning to their
	 * values and does not limit them to any range.
	 */
	private int isPay;
	/**
	 * Every date and time field in this class is kept as a raw string; nothing here parses or
	 * validates its format.
	 */
	private String payDatetime;
	private String endDatetime;
	private int state;
	private String guoQiDatetime;
	private String createtime;
	private String userName;
	private String userImage;
	private String typeName;
	private int advState;
	private int isShouFei;
	
	public int getKeyID() {
		return keyID;
	}
	public void setKeyID(int keyID) {
		this.keyID = keyID;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public int getJpKeyID() {
		return jpKeyID;
	}
	public void setJpKeyID(int jpKeyID) {
		this.jpKeyID = jpKeyID;
	}
	public int getTypeID() {
		return typeID;
	}
	public void setTypeID(int typeID) {
		this.typeID = typeID;
	}
	public int getUserID() {
		return userID;
	}
	public void setUserID(int userID) {
		this.userID = userID;
	}
	public int getMerchantID() {
		return merchantID;
	}
	public void setMerchantID(int merchantID) {
		this.merchantID = merchantID;
	}
	public double getChuPrice() {
		return chuPrice;
	}
	public void setChuPrice(double chuPrice) {
		this.chuPrice = chuPrice;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getAdvImg() {
		return advImg;
	}
	public void setAdvImg(String advImg) {
		this.advImg = advImg;
	}
	public String getLinkUrl() {
		return linkUrl;
	}
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getPayType() {
		return payType;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public int getIsPay() {
		return isPay;
	}
	public void setIsPay(int isPay) {
		this.isPay = isPay;
	}
	public String getPayDatetime() {
		return payDatetime;
	}
	public void setPayDatetime(String payDatetime) {
		this.payDatetime = payDatetime;
	}
	public String getEndDatetime() {
		return endDatetime;
	}
	public void setEndDatetime(String endDatetime) {
		this.endDatetime = endDatetime;
	}

	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}

	public String getGuoQiDatetime() {
		return guoQiDatetime;
	}
	public void setGuoQiDatetime(String guoQiDatetime) {
		this.guoQiDatetime = guoQiDatetime;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserImage() {
		return userImage;
	}
	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public int getAdvState() {
		return advState;
	}
	public void setAdvState(int advState) {
		this.advState = advState;
	}
	public int getIsShouFei() {
		return isShouFei;
	}
	public void setIsShouFei(int isShouFei) {
		this.isShouFei = isShouFei;
	}
	/**
	 * Lists every field in declaration order. String fields are wrapped in single quotes, so a
	 * null title prints as title='null', which looks the same as the text "null". Numbers print
	 * unquoted, so a chuPrice of 5 shows as chuPrice=5.0.
	 */
	@Override
	public String toString() {
		return "PayContentModel{" +
				"keyID=" + keyID +
				", orderNo='" + orderNo + '\'' +
				", jpKeyID=" + jpKeyID +
				", typeID=" + typeID +
				", userID=" + userID +
				", merchantID=" + merchantID +
				", chuPrice=" + chuPrice +
				", type=" + type +
				", title='" + title + '\'' +
				", advImg='" + advImg + '\'' +
				", linkUrl='" + linkUrl + '\'' +
				", payType='" + payType + '\'' +
				", isPay=" + isPay +
				", payDatetime='" + payDatetime + '\'' +
				", endDatetime='" + endDatetime + '\'' +
				", state=" + state +
				", guoQiDatetime='" + guoQiDatetime + '\'' +
				", createtime='" + createtime + '\'' +
				", userName='" + userName + '\'' +
				", userImage='" + userImage + '\'' +
				", typeName='" + typeName + '\'' +
				", advState=" + advState +
				", isShouFei=" + isShouFei +
				'}';
	}
	
	
}
