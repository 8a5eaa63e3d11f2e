/*
 * Holds the payload of one custom chat message, whose kind is chosen by the integer type that each
 * constructor fixes: 1 for a commodity, 2 for an order, 3 for an after-sale case, 4 for a live
 * broadcast recommendation, 5 for a live login, and 7 for a like. Each constructor copies values
 * from one source model into the matching fields. A constructor leaves the fields of every other
 * kind null. Getters for the boxed numeric fields turn null into zero, so a reader can use them
 * without null checks. Fields the constructors never fill must be set through setters after
 * construction.
 */
package com.alrezo.tornado.tim.model;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailContentBuyerModel;

/**
 * One flat bean carries every message kind, and only the fields its constructor filled mean
 * anything, so a reader should branch on getType before reading the others.
 */
@Deprecated
public class CustomMessageModel extends BaseAbsModel {
    /**
     * Although deprecated, orderNo and orderImage are still filled by the order and after-sale
     * constructors.
     */
    @Deprecated
    private String orderNo;
    @Deprecated
    private String orderImage;
    private String orderName;
    /**
     * No constructor sets agencyUUID or liveKeyId; they stay null unless a caller uses their
     * setters.
     */
    private String agencyUUID;

    /**
     * Primitive, so it is 0 when a constructor does not set it, as with the no-argument
     * constructor or the like constructor given false.
     */
    private int type;
    /**
     * Boxed so that "never set" (null) can be told apart from an explicit false; only the order
     * constructor that takes a flag assigns it.
     */
    private Boolean confirmAddress;  //是否确认收货地址

    private String liveKeyId; //直播间

    /* 商品消息 */
    private String commodityName;
    private String commodityImage;
    private Double commodityPrice;
    private String saleTypes;  //商品信息，type = 1
    /* 订单消息 */
    private String orderDate;
    private Integer commodityDetailsKeyID;
    private Integer orderSaleType;
    private String orderGoodsName;
    private String mergeOrderImage;

    private String mergeOrderNo;
    private Integer orderState;
    private Double orderTotalMoney;
    private Integer orderFromUserID;
    private Integer orderFromMerchantID;
    private String receive;
    private String receivePhone;
    private String receiveAddress;
    /* 售后消息 */
    private Integer afterSaleState;
    /* 直播商品推荐 */
    private String broadcastDesc;
    /* 直播登录 */
    private String identify;
    private String userName;
    private String userImage;
    private Integer userGender;

    public CustomMessageModel() {
    }

    /**
     * Every commodity value is read through the same nested chain, content then commodity details.
     */
    public CustomMessageModel(CommodityContentGroupModel commodityList) {
        this.type = 1;
        setCommodityDetailsKeyID(commodityList.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
        setSaleTypes(commodityList.getContent().getCommodityDetailsModel().getSelectTypeList());
        setCommodityImage(commodityList.getContent().getCommodityDetailsModel().getGoodsImg());
        setCommodityName(commodityList.getContent().getCommodityDetailsModel().getGoodsName());
        // Uses the activity price only when isActivity is exactly 1: with minActivityPrice 8.5 and
        // minPrice 10 the result is 8.5, and any other isActivity value gives 10.
        setCommodityPrice(commodityList.getContent().getCommodityDetailsModel().getIsActivity() == 1 ? commodityList.getContent().getCommodityDetailsModel().getMinActivityPrice() : commodityList.getContent().getCommodityDetailsModel().getMinPrice());
    }

    /**
     * Unlike the grouped-commodity constructor, this one makes no activity check and always takes
     * minPrice.
     */
    public CustomMessageModel(SupermarketCommodityModel commodityList) {
        this.type = 1;
        setCommodityDetailsKeyID(commodityList.getCommodityDetailsKeyID());
        setSaleTypes(commodityList.getSelectTypeList());
        setCommodityImage(commodityList.getGoodsImg());
        setCommodityName(commodityList.getGoodsName());
        setCommodityPrice(commodityList.getMinPrice());
    }

    /**
     * Sets only the kind; every other field stays null until set by hand.
     */
    public CustomMessageModel(int type) {
        this.type = type;
    }

    /**
     * Fills both the single-order fields (orderNo, orderImage) and the merged-order fields
     * (mergeOrderNo, mergeOrderImage), so a reader can show either one.
     */
    public CustomMessageModel(OrderListContentDataModel orderList) {
        this.type = 2;
        setCommodityDetailsKeyID(orderList.getGoodsID());
        setOrderSaleType(orderList.getSaleType());
        setOrderImage(orderList.getSpecificationImg());
        setMergeOrderImage(orderList.getMergeImg());
        setOrderName(orderList.getSpecificationDescribe());
        setOrderGoodsName(orderList.getGoodsName());
        setOrderDate(orderList.getCreatetime());
        setOrderNo(orderList.getOrderNo());
        setMergeOrderNo(orderList.getMergeOrderNo());
        setOrderState(orderList.getState());
        setOrderTotalMoney(orderList.getTotalMoney());
        setOrderFromUserID(orderList.getUserID());
        setOrderFromMerchantID(orderList.getMerchantID());
    }

    /**
     * Copies the same order fields as the one-argument order constructor, but also records the
     * confirm-address flag.
     */
    public CustomMessageModel(OrderListContentDataModel orderList, boolean confirmAddress) {
        this.type = 2;
        setCommodityDetailsKeyID(orderList.getGoodsID());
        setOrderSaleType(orderList.getSaleType());
        setOrderImage(orderList.getSpecificationImg());
        setMergeOrderImage(orderList.getMergeImg());
        setOrderName(orderList.getSpecificationDescribe());
        setOrderGoodsName(orderList.getGoodsName());
        setOrderDate(orderList.getCreatetime());
        setOrderNo(orderList.getOrderNo());
        setMergeOrderNo(orderList.getMergeOrderNo());
        setOrderState(orderList.getState());
        setOrderTotalMoney(orderList.getTotalMoney());
        setOrderFromUserID(orderList.getUserID());
        setOrderFromMerchantID(orderList.getMerchantID());
        //确认收货地址时附带收件人姓名、电话和地址
        setConfirmAddress(confirmAddress);
        // When the flag is false the three receiver fields stay null, so readers should check
        // isConfirmAddress before showing them.
        if (confirmAddress) {
            setReceive(orderList.getReceive());
            setReceivePhone(orderList.getReceivePhone());
            setReceiveAddress(orderList.getReceiveAddress());
        }
    }

    /**
     * All values come from getOrderInfo; the image and name come from the goods rather than the
     * specification, and the merged-order fields and orderGoodsName are left null.
     */
    public CustomMessageModel(ShouhouDetailContentBuyerModel shouhouList) {
        this.type = 3;
        setCommodityDetailsKeyID(shouhouList.getOrderInfo().getGoodsID());
        setOrderSaleType(shouhouList.getOrderInfo().getSaleType());
        setOrderImage(shouhouList.getOrderInfo().getGoodsImg());
        setOrderName(shouhouList.getOrderInfo().getGoodsName());
        setOrderDate(shouhouList.getOrderInfo().getCreatetime());
        setOrderNo(shouhouList.getOrderInfo().getOrderNo());
        setOrderState(shouhouList.getOrderInfo().getState());
        setOrderTotalMoney(shouhouList.getOrderInfo().getTotalMoney());
        setOrderFromUserID(shouhouList.getOrderInfo().getUserID());
        setOrderFromMerchantID(shouhouList.getOrderInfo().getMerchantID());
        setAfterSaleState(shouhouList.getOrderInfo().getShouHouState());
    }

    /**
     * The kind is always 4 whatever the first argument is; that int is stored as
     * commodityDetailsKeyID. goodsName and goodsImage go into userName and userImage, and
     * saleTypes goes into broadcastDesc.
     */
    public CustomMessageModel(int type, String goodsName, String goodsImage, String saleTypes) {
        this.type = 4;
        setCommodityDetailsKeyID(type);
        setUserName(goodsName);
        setUserImage(goodsImage);
        setBroadcastDesc(saleTypes);
    }

    /**
     * userName and userImage are shared with kind 4, so their meaning depends on getType.
     */
    public CustomMessageModel(String identify, String userName, String userImg, int userGender) {
        this.type = 5;
        setIdentify(identify);
        setUserName(userName);
        setUserImage(userImg);
        setUserGender(userGender);
    }

    /**
     * With false no field is touched, so type stays 0 rather than 7.
     */
    public CustomMessageModel(boolean doLike) {
        if (doLike) {
            this.type = 7;
        }

    }

    /**
     * Returns the raw field, which is null when no constructor or setter assigned it;
     * isConfirmAddress maps that null to false.
     */
    public Boolean getConfirmAddress() {
        return confirmAddress;
    }

    public void setConfirmAddress(Boolean confirmAddress) {
        this.confirmAddress = confirmAddress;
    }

    public String getLiveKeyId() {
        return liveKeyId;
    }

    public void setLiveKeyId(String liveKeyId) {
        this.liveKeyId = liveKeyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAgencyUUID() {
        return agencyUUID;
    }

    public void setAgencyUUID(String agencyUUID) {
        this.agencyUUID = agencyUUID;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public void setCommodityImage(String commodityImage) {
        this.commodityImage = commodityImage;
    }

    public Double getCommodityPrice() {
        // Returns 0.0 instead of null, so a commodity with no price reads as free.
        return commodityPrice == null ? 0.0 : commodityPrice;
    }

    public Double getOrderTotalMoney() {
        // The int literal 0 is widened to double, so a null total comes back as 0.0.
        return orderTotalMoney == null ? 0 : orderTotalMoney;
    }

    public void setOrderTotalMoney(Double orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }

    public Boolean isConfirmAddress() {
        // Null becomes false, so an order message built without the flag reads as unconfirmed.
        return confirmAddress == null ? false : confirmAddress;
    }

    /**
     * This overload takes a primitive, so it can never store null; the Boolean one above can.
     */
    public void setConfirmAddress(boolean confirmAddress) {
        this.confirmAddress = confirmAddress;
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

    public void setCommodityPrice(Double commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public String getSaleTypes() {
        return saleTypes;
    }

    public void setSaleTypes(String saleTypes) {
        this.saleTypes = saleTypes;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public Integer getCommodityDetailsKeyID() {
        return commodityDetailsKeyID;
    }

    public void setCommodityDetailsKeyID(Integer commodityDetailsKeyID) {
        this.commodityDetailsKeyID = commodityDetailsKeyID;
    }


    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderGoodsName() {
        return orderGoodsName;
    }

    public void setOrderGoodsName(String orderGoodsName) {
        this.orderGoodsName = orderGoodsName;
    }

    /**
     * Deprecated, but the order and after-sale constructors still fill it, and orderImage holds
     * the per-order image while mergeOrderImage holds the merged one.
     */
    @Deprecated
    public String getOrderImage() {
        return orderImage;
    }
    @Deprecated
    public void setOrderImage(String orderImage) {
        this.orderImage = orderImage;
    }


    public String getMergeOrderImage() {
        return mergeOrderImage;
    }

    public void setMergeOrderImage(String mergeOrderImage) {
        this.mergeOrderImage = mergeOrderImage;
    }

    public Integer getOrderSaleType() {
        // Null becomes 0; getOrderState, getOrderFromUserID, getOrderFromMerchantID,
        // getAfterSaleState and getUserGender follow the same rule, so 0 can mean either unset or
        // a real zero.
        return orderSaleType == null ? 0 : orderSaleType;
    }

    public void setOrderSaleType(Integer orderSaleType) {
        this.orderSaleType = orderSaleType;
    }

    @Deprecated
    public String getOrderNo() {
        return orderNo;
    }

    @Deprecated
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMergeOrderNo() {
        return mergeOrderNo;
    }

    public void setMergeOrderNo(String mergeOrderNo) {
        this.mergeOrderNo = mergeOrderNo;
    }

    public Integer getOrderState() {
        return orderState == null ? 0 : orderState;
    }

    public void setOrderState(Integer orderState) {
        this.orderState = orderState;
    }



    public Integer getOrderFromUserID() {
        return orderFromUserID == null ? 0 : orderFromUserID;
    }

    public void setOrderFromUserID(Integer orderFromUserID) {
        this.orderFromUserID = orderFromUserID;
    }

    public Integer getOrderFromMerchantID() {
        return orderFromMerchantID == null ? 0 : orderFromMerchantID;
    }

    public void setOrderFromMerchantID(Integer orderFromMerchantID) {
        this.orderFromMerchantID = orderFromMerchantID;
    }


    /**
     * Only the after-sale constructor sets this, so every other kind reads 0.
     */
    public Integer getAfterSaleState() {
        return afterSaleState == null ? 0 : afterSaleState;
    }

    public void setAfterSaleState(Integer afterSaleState) {
        this.afterSaleState = afterSaleState;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * Filled only by the kind 4 constructor, from its saleTypes argument.
     */
    public String getBroadcastDesc() {
        return broadcastDesc;
    }

    public void setBroadcastDesc(String broadcastDesc) {
        this.broadcastDesc = broadcastDesc;
    }

    /**
     * Filled only by the kind 5 constructor.
     */
    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public Integer getUserGender() {
        // Null becomes 0, which callers cannot tell apart from a gender stored as 0.
        return userGender == null ? 0 : userGender;
    }

    public void setUserGender(Integer userGender) {
        this.userGender = userGender;
    }
}
