/*
 * Holds one trade row as a serializable bean: IDs, order numbers, goods, prices, quantity,
 * delivery, state codes and timestamps as flat fields, plus a nested shohouModel for the
 * after-sales record of the same order. It has no logic of its own. Every field is private and
 * reached only through a plain getter and setter, and toString prints all fields in declaration
 * order. Nothing ties fields to one another, so state codes, 0/1 flags and money amounts are
 * exactly what a caller or deserializer stored. Since shohouModel is Serializable too, default
 * Java serialization writes the whole object graph.
 */
package com.alrezo.tornado.model.bean.tuikuan;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes it and stops instances serialized under the old shape from
 * deserializing.
 */
public class dataModel implements Serializable {

    private int keyID; // 主键  ID
    /**
     * A plain int. The setter does not check it against the listed codes, so any other number is
     * stored and returned unchanged.
     */
    private int  typeID; // 交易类型 // 1:商城  2:会议交易  3:会议礼品交易
    private int cartKeyID; // 购物车KeyID   详情和购物车变交易的时候传递
    private int docItem; // 订单关系
    private int userID; // 会员ID
    private int merchantID; // 商户ID
    private String unionOrderNo; // 联合订单号
    private String orderNo; // 订单号
    private String weiKuanOrderNo; // 尾款订单号
    private int goodsID; // 商品ID
    private String goodsName; // 商品名称
    private String goodsImg; // 商品图片

    private int saleType; // 购买类型 1：普通购买 2:个人代购买 3:企业采购 4:提货惠
    private String unit;
    private String guiGe;
    /**
     * Prices are float, so a decimal value such as 0.1 is held as the nearest binary fraction.
     * Multiplying goodsPrice by digit can therefore differ from exact decimal arithmetic in the
     * last digits.
     */
    private float goodsPrice; // 购买单价 （现在实际价格）
    private float discountPrice; // 普通购买 (原价)

    /**
     * An int count; nothing here rejects zero or negative quantities.
     */
    private int digit; // 购买数量
    /**
     * Unlike the float prices this is an int, so a freight amount with a fractional part cannot be
     * represented and must be turned into a whole number before setPostAge is called.
     */
    private int postAge; // 运费
    /**
     * The is* flags in this class are ints rather than booleans, so values other than 0 and 1 are
     * accepted and stored as given.
     */
    private int isUseJiFen; // 是否 使用积分抵消费用（0：否 1：是）
    /**
     * Stored regardless of isUseJiFen: the flag does not zero or hide this value, so readers must
     * check the flag themselves.
     */
    private int jiFen; // 消费积分 抵若干金额如0.01元
    private int yuShouYuFuKuan; // 预售预付金额 （多少钱可以称为预付）
    private int isAcceptYuShou; // 是否接受预售发货 （0：否  1：是）
    /**
     * Independent of weiKuanOrderNo; setting this flag neither requires nor fills in that order
     * number.
     */
    private int isPayWeiKuan;  // 是否支付尾款 （0：否 1：是）
    private String yuShouJiaoQiDate; // 角期时间
    private int discountCouponID; // 优惠券ID （用户没有传0）
    /**
     * An int like postAge, while the prices it offsets are float, so mixing them in arithmetic
     * promotes the int to float.
     */
    private int discountCoupon; // 优惠券抵用  （若用户不用优惠券传0）
    /**
     * Set on its own and never recomputed. Changing goodsPrice, digit, postAge, jiFen or
     * discountCoupon leaves this value as it was, so callers that need them to agree must update
     * it themselves.
     */
    private float totalMoney; // 交易总额

    private int yongJinBiLi;
    private String userLiuYan; // 用户留言
    private String mRemark;
    /**
     * Kept as a String even though its listed values are digits, so comparisons must use
     * equals("1") rather than a numeric test.
     */
    private String peiSongTime; // 配送时间 （0空闲 1周中  2周末  3全部）
    private String receive; // 收货人
    private String receivePhone; // 收货人电话
    private String receiveAddress; // 收货地址

    /**
     * setState stores any int and checks no transition; which code may follow which is decided
     * entirely outside this class.
     */
    private int state; // 状态：0：未付款  1：已付款 （待发货）0：发起同意请求 1：发起退货请求 2：用户待发货  3：商家待发货 4：商家同意退货  5：撤销退货  6：商家拒绝退货  7：商家同意退款 8:商家拒绝退款 9：商家待收货 10：用户待收货 11：同意退款退货  12：拒绝退款退货   13:商家已经收货 14:待评价（线下不需要物流）15：完成交易   23:未收货投诉（退货退款）24:未退货投诉



    /**
     * All dates and times in this class are Strings, so no format is parsed or enforced here, and
     * ordering or date arithmetic needs parsing by the caller.
     */
    private String createtime; // 交易日期
    private String payDatetime; // 付款时间
    private String payType; // 付款类型
    private String wuLiuType; // 快递公司
    private String wuLiuNo; // 快递单号
    private String faHuoDatetime; // 发货时间
    private String transactionID; // （退款ID） 流水号（微信服务器付款结果订单号）
    private String shouHuoDatetime; // 收货时间
    private String reviewDatetime; // 评论日期
    private String finishDatetime; // 完成日期
    private int isJieSuan; // 是否已经结算
    private String shopName; // 商户名字

    /**
     * These goods figures are plain fields of this row, so they show whatever was last set on this
     * object and do not follow later changes made elsewhere.
     */
    private int xiaoLiang;
    private int shouCang; //是否收藏
    private int goodsStock; // 商品库存
    private int goodsReviewNum; // 商品评论数
    /**
     * Declared float, but its only setter takes an int; see setBaoZhengJin.
     */
    private float baoZhengJin;// 保证金
    /**
     * Null until setShohou is called. Its type must stay Serializable, or default serialization of
     * a dataModel holding one fails with NotSerializableException.
     */
    private shohouModel shohou;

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

    public int getCartKeyID() {
        return cartKeyID;
    }

    public void setCartKeyID(int cartKeyID) {
        this.cartKeyID = cartKeyID;
    }

    public int getDocItem() {
        return docItem;
    }

    public void setDocItem(int docItem) {
        this.docItem = docItem;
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

    public String getUnionOrderNo() {
        return unionOrderNo;
    }

    public void setUnionOrderNo(String unionOrderNo) {
        this.unionOrderNo = unionOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getWeiKuanOrderNo() {
        return weiKuanOrderNo;
    }

    public void setWeiKuanOrderNo(String weiKuanOrderNo) {
        this.weiKuanOrderNo = weiKuanOrderNo;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGuiGe() {
        return guiGe;
    }

    public void setGuiGe(String guiGe) {
        this.guiGe = guiGe;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getDigit() {
        return digit;
    }

    public void setDigit(int digit) {
        this.digit = digit;
    }

    public int getPostAge() {
        return postAge;
    }

    public void setPostAge(int postAge) {
        this.postAge = postAge;
    }

    public int getIsUseJiFen() {
        return isUseJiFen;
    }

    public void setIsUseJiFen(int isUseJiFen) {
        this.isUseJiFen = isUseJiFen;
    }

    public int getJiFen() {
        return jiFen;
    }

    public void setJiFen(int jiFen) {
        this.jiFen = jiFen;
    }

    public int getYuShouYuFuKuan() {
        return yuShouYuFuKuan;
    }

    public void setYuShouYuFuKuan(int yuShouYuFuKuan) {
        this.yuShouYuFuKuan = yuShouYuFuKuan;
    }

    public int getIsAcceptYuShou() {
        return isAcceptYuShou;
    }

    public void setIsAcceptYuShou(int isAcceptYuShou) {
        this.isAcceptYuShou = isAcceptYuShou;
    }

    public int getIsPayWeiKuan() {
        return isPayWeiKuan;
    }

    public void setIsPayWeiKuan(int isPayWeiKuan) {
        this.isPayWeiKuan = isPayWeiKuan;
    }

    public String getYuShouJiaoQiDate() {
        return yuShouJiaoQiDate;
    }

    public void setYuShouJiaoQiDate(String yuShouJiaoQiDate) {
        this.yuShouJiaoQiDate = yuShouJiaoQiDate;
    }

    public int getDiscountCouponID() {
        return discountCouponID;
    }

    public void setDiscountCouponID(int discountCouponID) {
        this.discountCouponID = discountCouponID;
    }

    public int getDiscountCoupon() {
        return discountCoupon;
    }

    public void setDiscountCoupon(int discountCoupon) {
        this.discountCoupon = discountCoupon;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getYongJinBiLi() {
        return yongJinBiLi;
    }

    public void setYongJinBiLi(int yongJinBiLi) {
        this.yongJinBiLi = yongJinBiLi;
    }

    public String getUserLiuYan() {
        return userLiuYan;
    }

    public void setUserLiuYan(String userLiuYan) {
        this.userLiuYan = userLiuYan;
    }

    /**
     * The accessor names keep the field's lower-case m after get/set, giving getmRemark and
     * setmRemark. Code that builds accessor names from the field must use this exact spelling.
     */
    public String getmRemark() {
        return mRemark;
    }

    public void setmRemark(String mRemark) {
        this.mRemark = mRemark;
    }

    public String getPeiSongTime() {
        return peiSongTime;
    }

    public void setPeiSongTime(String peiSongTime) {
        this.peiSongTime = peiSongTime;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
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

    public String getPayDatetime() {
        return payDatetime;
    }

    public void setPayDatetime(String payDatetime) {
        this.payDatetime = payDatetime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getWuLiuType() {
        return wuLiuType;
    }

    public void setWuLiuType(String wuLiuType) {
        this.wuLiuType = wuLiuType;
    }

    public String getWuLiuNo() {
        return wuLiuNo;
    }

    public void setWuLiuNo(String wuLiuNo) {
        this.wuLiuNo = wuLiuNo;
    }

    public String getFaHuoDatetime() {
        return faHuoDatetime;
    }

    public void setFaHuoDatetime(String faHuoDatetime) {
        this.faHuoDatetime = faHuoDatetime;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getShouHuoDatetime() {
        return shouHuoDatetime;
    }

    public void setShouHuoDatetime(String shouHuoDatetime) {
        this.shouHuoDatetime = shouHuoDatetime;
    }

    public String getReviewDatetime() {
        return reviewDatetime;
    }

    public void setReviewDatetime(String reviewDatetime) {
        this.reviewDatetime = reviewDatetime;
    }

    public String getFinishDatetime() {
        return finishDatetime;
    }

    public void setFinishDatetime(String finishDatetime) {
        this.finishDatetime = finishDatetime;
    }

    public int getIsJieSuan() {
        return isJieSuan;
    }

    public void setIsJieSuan(int isJieSuan) {
        this.isJieSuan = isJieSuan;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getXiaoLiang() {
        return xiaoLiang;
    }

    public void setXiaoLiang(int xiaoLiang) {
        this.xiaoLiang = xiaoLiang;
    }

    public int getShouCang() {
        return shouCang;
    }

    public void setShouCang(int shouCang) {
        this.shouCang = shouCang;
    }

    public int getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }

    public int getGoodsReviewNum() {
        return goodsReviewNum;
    }

    public void setGoodsReviewNum(int goodsReviewNum) {
        this.goodsReviewNum = goodsReviewNum;
    }

    public float getBaoZhengJin() {
        return baoZhengJin;
    }

    /**
     * Takes an int that Java widens to float on assignment, so a deposit set through this method
     * has no fractional part even though getBaoZhengJin returns float; for example 50 is read back
     * as 50.0.
     */
    public void setBaoZhengJin(int baoZhengJin) {
        this.baoZhengJin = baoZhengJin;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it alter the after-sales
     * record held by this object.
     */
    public shohouModel getShohou() {
        return shohou;
    }

    /**
     * Keeps the caller's object as is; passing null clears the nested record, and toString then
     * prints shohou=null.
     */
    public void setShohou(shohouModel shohou) {
        this.shohou = shohou;
    }

    @Override
    public String toString() {
        // Joins every field in declaration order. String fields are wrapped in single quotes, so a
        // null string prints as 'null'. Floats print through Float.toString, so a goodsPrice of 10
        // shows as 10.0, and shohou is rendered by shohouModel.toString. A new field appears here
        // only if added to this chain by hand.
        return "dataModel{" +
                "keyID=" + keyID +
                ", typeID=" + typeID +
                ", cartKeyID=" + cartKeyID +
                ", docItem=" + docItem +
                ", userID=" + userID +
                ", merchantID=" + merchantID +
                ", unionOrderNo='" + unionOrderNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", weiKuanOrderNo='" + weiKuanOrderNo + '\'' +
                ", goodsID=" + goodsID +
                ", goodsName='" + goodsName + '\'' +
                ", goodsImg='" + goodsImg + '\'' +
                ", saleType=" + saleType +
                ", unit='" + unit + '\'' +
                ", guiGe='" + guiGe + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", discountPrice=" + discountPrice +
                ", digit=" + digit +
                ", postAge=" + postAge +
                ", isUseJiFen=" + isUseJiFen +
                ", jiFen=" + jiFen +
                ", yuShouYuFuKuan=" + yuShouYuFuKuan +
                ", isAcceptYuShou=" + isAcceptYuShou +
                ", isPayWeiKuan=" + isPayWeiKuan +
                ", yuShouJiaoQiDate='" + yuShouJiaoQiDate + '\'' +
                ", discountCouponID=" + discountCouponID +
                ", discountCoupon=" + discountCoupon +
                ", totalMoney=" + totalMoney +
                ", yongJinBiLi=" + yongJinBiLi +
                ", userLiuYan='" + userLiuYan + '\'' +
                ", mRemark='" + mRemark + '\'' +
                ", peiSongTime='" + peiSongTime + '\'' +
                ", receive='" + receive + '\'' +
                ", receivePhone='" + receivePhone + '\'' +
                ", receiveAddress='" + receiveAddress + '\'' +
                ", state=" + state +
                ", createtime='" + createtime + '\'' +
                ", payDatetime='" + payDatetime + '\'' +
                ", payType='" + payType + '\'' +
                ", wuLiuType='" + wuLiuType + '\'' +
                ", wuLiuNo='" + wuLiuNo + '\'' +
                ", faHuoDatetime='" + faHuoDatetime + '\'' +
                ", transactionID='" + transactionID + '\'' +
                ", shouHuoDatetime='" + shouHuoDatetime + '\'' +
                ", reviewDatetime='" + reviewDatetime + '\'' +
                ", finishDatetime='" + finishDatetime + '\'' +
                ", isJieSuan=" + isJieSuan +
                ", shopName='" + shopName + '\'' +
                ", xiaoLiang=" + xiaoLiang +
                ", shouCang=" + shouCang +
                ", goodsStock=" + goodsStock +
                ", goodsReviewNum=" + goodsReviewNum +
                ", baoZhengJin=" + baoZhengJin +
                ", shohou=" + shohou +
                '}';
    }
}
