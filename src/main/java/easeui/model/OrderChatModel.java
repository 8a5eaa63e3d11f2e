/*
 * Holds the fields of an order or goods card as a Serializable bean: receiver, order numbers and
 * states, goods, merchant and service text. getJsonString turns a given instance into a JSON
 * string. Both that JSON and toString carry the same 17 fields. Neither includes shopName,
 * workTime, address, phone, onlineString or onlineDiyString, so those values exist only on the
 * object itself.
 */
package easeui.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderChatModel implements Serializable{


    /**
     * Written to JSON under the key "type"; no meaning for its values is defined in this class.
     */
    private int type;
    private boolean isConfirmOrder;//是否是订单信息确认(清单)
    private String receiver; //收货人
    private String receiverPhone; //收货人电话
    private String receiverAddress; //收货地址
    private String orderNo;
    private int orderType; //订单类型
    private int keyID;
    private int shouhouState;//0不能售后 1待售后 2售后中 3售后结束
    private int orderState;
    private String goodImg;
    private String goodName;
    /**
     * Stored as a double and written as a JSON number. NaN or infinity makes JSONObject.put throw,
     * which getJsonString catches.
     */
    private double goodPrice;
    /**
     * This field and the three below it are not written by getJsonString, so a receiver that
     * rebuilds the model from that JSON will not get them.
     */
    private String shopName;//商家名称
    private String workTime;//商家营业时间
    private String address;//商家地址
    private String phone;//商家电话
    private int merchantID; //商家ID
    private int goodID; //商品ID
    private boolean isBuyer;//判断不用跳转页面
    private int saleType;//现货0，定制1，预售2
    /**
     * Like onlineDiyString below, this is outside both getJsonString and toString.
     */
    private String onlineString;//服务流程
    private String onlineDiyString;//DIY服务流程


    /**
     * Serialises the argument, not this, so a caller can pass any instance. A null argument
     * returns "" rather than "null". Every key equals its field name. A model whose only set field
     * is orderNo "A1" gives a JSON object with "orderNo":"A1", the ints and booleans at 0 or
     * false, and no keys for the null Strings, because org.json's put with a null value removes
     * the key.
     */
    public String getJsonString(OrderChatModel orderChatModel){
        JSONObject jsonObject = null;
        String jsonString = "";
        if (orderChatModel !=null){
            // A JSONException here, for example from a NaN goodPrice, is only printed. The keys
            // put before it stay in the object, and the rest are skipped.
            try {
                jsonObject = new JSONObject();
                jsonObject.put("isConfirmOrder",orderChatModel.isConfirmOrder());
                jsonObject.put("receiver",orderChatModel.getReceiver());
                jsonObject.put("receiverPhone",orderChatModel.getReceiverPhone());
                jsonObject.put("receiverAddress",orderChatModel.getReceiverAddress());
                jsonObject.put("orderNo",orderChatModel.getOrderNo());
                jsonObject.put("orderType",orderChatModel.getOrderType());
                jsonObject.put("keyID",orderChatModel.getKeyID());
                jsonObject.put("shouhouState",orderChatModel.getShouhouState());
                jsonObject.put("orderState",orderChatModel.getOrderState());
                jsonObject.put("goodImg",orderChatModel.getGoodImg());
                jsonObject.put("goodName",orderChatModel.getGoodName());
                jsonObject.put("goodPrice",orderChatModel.getGoodPrice());
                jsonObject.put("merchantID",orderChatModel.getMerchantID());
                jsonObject.put("type",orderChatModel.getType());
                jsonObject.put("goodID",orderChatModel.getGoodID());
                jsonObject.put("isBuyer",orderChatModel.isBuyer());
                jsonObject.put("saleType",orderChatModel.getSaleType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached only for a non-null argument, so jsonObject has always been created by this
            // point, even after a caught exception.
            jsonString = jsonObject.toString();
        }
        return jsonString;
    }

    /**
     * Lists exactly the same fields as getJsonString, in a slightly different order, quoting the
     * String values.
     */
    @Override
    public String toString() {
        return "OrderChatModel{" +
                "isConfirmOrder=" + isConfirmOrder +
                ", receiver='" + receiver + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", receiverAddress='" + receiverAddress + '\'' +
                ", type=" + type +
                ", orderNo='" + orderNo + '\'' +
                ", orderType=" + orderType +
                ", keyID=" + keyID +
                ", shouhouState=" + shouhouState +
                ", orderState=" + orderState +
                ", goodImg='" + goodImg + '\'' +
                ", goodName='" + goodName + '\'' +
                ", goodPrice=" + goodPrice +
                ", merchantID=" + merchantID +
                ", goodID=" + goodID +
                ", isBuyer=" + isBuyer+
                ", saleType=" + saleType+
                '}';
    }

    public String getOnlineString() {
        return onlineString;
    }

    public void setOnlineString(String onlineString) {
        this.onlineString = onlineString;
    }

    public String getOnlineDiyString() {
        return onlineDiyString;
    }

    public void setOnlineDiyString(String onlineDiyString) {
        this.onlineDiyString = onlineDiyString;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public boolean isBuyer() {
        return isBuyer;
    }

    /**
     * Setter and getter drop the "is" prefix in their bean names, while getJsonString still writes
     * the key "isBuyer".
     */
    public void setBuyer(boolean buyer) {
        isBuyer = buyer;
    }

    public int getGoodID() {
        return goodID;
    }

    public void setGoodID(int goodID) {
        this.goodID = goodID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isConfirmOrder() {
        return isConfirmOrder;
    }

    /**
     * Same naming pattern as setBuyer; the JSON key stays "isConfirmOrder".
     */
    public void setConfirmOrder(boolean confirmOrder) {
        isConfirmOrder = confirmOrder;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getKeyID() {
        return keyID;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getShouhouState() {
        return shouhouState;
    }

    public void setShouhouState(int shouhouState) {
        this.shouhouState = shouhouState;
    }




    public String getGoodImg() {
        return goodImg;
    }

    public void setGoodImg(String goodImg) {
        this.goodImg = goodImg;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public double getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(double goodPrice) {
        this.goodPrice = goodPrice;
    }
}
