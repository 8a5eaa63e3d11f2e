/*
 * Holds one auction slot: ids and module name, title and image, click count, three double prices,
 * a price step and times as strings, a state code, a fee flag and a remaining time. Every method
 * is a plain getter or setter. Nothing compares the prices, validates the state or recomputes
 * residueTime from endDatetime.
 */
package com.alrezo.tornado.model.bean.GetAdvContent;

import java.io.Serializable;

public class AdvContentSonAdvJingPai implements Serializable {
    private int keyID;// 竞拍表ID
    private int typeID;// 所属模块 对应数据字典ID
    private String typeName;// 所属模块 对应数据名称
    private String title;// 标题
    private String advImg;// 广告图片
    private int clickNum;// 广告点击量
    /**
     * The three prices are binary doubles, so arithmetic on them can drift; 0.1 + 0.2 gives
     * 0.30000000000000004. Format or round before showing or comparing amounts.
     */
    private double qiPaiPrice;// 起拍价格
    private double dangQianPrice;// 当前最高价
    private double yiKouPrice;// 一口价
    /**
     * The step is a String while the prices are doubles. Adding it to dangQianPrice means parsing
     * first, and Double.parseDouble throws NumberFormatException on non-numeric text or
     * NullPointerException on null.
     */
    private String pricePlus;// 加价幅度
    private String endDatetime;// 结束时间


    /**
     * chatRoomPrice and chatRoomPaiQuan are also strings, so the same parse-before-use rule
     * applies to them.
     */
    private String chatRoomPrice;// 聊天室浏览价
    private String chatRoomPaiQuan;// 聊天室赠送拍券数
    /**
     * Includes a negative code, and the setter stores any int, so switch statements should keep a
     * default branch.
     */
    private int state;// 状态  0 可竞拍 1 已售出 -1 已释放 2 缴纳广告保证金 3 缴费 4 审核通过 5待处理
    private String createtime;// 创建时间
    private String guoQiDatetime;// 过期时间

    /**
     * An int flag, not a boolean; the purchased-ad record has a field of the same name that is set
     * separately.
     */
    private int isShouFei;// 是否收费 0//普通，1收费
    /**
     * A snapshot value that does not count down on its own. Its unit is not fixed by this class,
     * so match whatever unit the producer uses before showing it.
     */
    private long  residueTime;//剩余时间

    public int getKeyID() {
        return keyID;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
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

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public double getQiPaiPrice() {
        return qiPaiPrice;
    }

    public void setQiPaiPrice(double qiPaiPrice) {
        this.qiPaiPrice = qiPaiPrice;
    }

    public double getDangQianPrice() {
        return dangQianPrice;
    }

    public void setDangQianPrice(double dangQianPrice) {
        this.dangQianPrice = dangQianPrice;
    }

    public double getYiKouPrice() {
        return yiKouPrice;
    }

    public void setYiKouPrice(double yiKouPrice) {
        this.yiKouPrice = yiKouPrice;
    }

    public String getPricePlus() {
        return pricePlus;
    }

    public void setPricePlus(String pricePlus) {
        this.pricePlus = pricePlus;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public void setEndDatetime(String endDatetime) {
        this.endDatetime = endDatetime;
    }

    public String getChatRoomPrice() {
        return chatRoomPrice;
    }

    public void setChatRoomPrice(String chatRoomPrice) {
        this.chatRoomPrice = chatRoomPrice;
    }

    public String getChatRoomPaiQuan() {
        return chatRoomPaiQuan;
    }

    public void setChatRoomPaiQuan(String chatRoomPaiQuan) {
        this.chatRoomPaiQuan = chatRoomPaiQuan;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getGuoQiDatetime() {
        return guoQiDatetime;
    }

    public void setGuoQiDatetime(String guoQiDatetime) {
        this.guoQiDatetime = guoQiDatetime;
    }

    public int getIsShouFei() {
        return isShouFei;
    }

    public void setIsShouFei(int isShouFei) {
        this.isShouFei = isShouFei;
    }

    public long getResidueTime() {
        return residueTime;
    }

    public void setResidueTime(long residueTime) {
        this.residueTime = residueTime;
    }
}
