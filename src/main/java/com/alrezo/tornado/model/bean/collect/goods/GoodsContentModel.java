package com.alrezo.tornado.model.bean.collect.goods;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GoodsContentModel extends BaseAbsModel {
    private int collectValid;
    private int commodityDetailsKeyID;
    private ContentBean content;
    private String createtime;
    private String digit;
    private int goodsID;
    private String goodsImg;
    private String goodsName;
    private double goodsPrice;
    private boolean isContainsWholesale;
    private int keyID;
    private int merchantID;
    private String mergeImg;
    private String mergeOrderNo;
    private String moduleImg;
    private String moduleName;
    private String orderInfo;
    private String orderNo;
    private ReceiveBean receive;
    private ReceiveAddressBean receiveAddress;
    private ReceivePhoneBean receivePhone;
    private int saleType;
    private String selectTypeList;
    private String specialEventLabel;
    private String specificationDescribe;
    private String specificationImg;
    private int state;
    private double totalMoney;
    private int userID;

    public int getCollectValid() {
        return collectValid;
    }

    public int getCommodityDetailsKeyID() {
        return commodityDetailsKeyID;
    }

    public ContentBean getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDigit() {
        return digit;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public boolean isIsContainsWholesale() {
        return isContainsWholesale;
    }

    public int getKeyID() {
        return keyID;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public String getMergeImg() {
        return mergeImg;
    }

    public String getMergeOrderNo() {
        return mergeOrderNo;
    }

    public String getModuleImg() {
        return moduleImg;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public ReceiveBean getReceive() {
        return receive;
    }

    public ReceiveAddressBean getReceiveAddress() {
        return receiveAddress;
    }

    public ReceivePhoneBean getReceivePhone() {
        return receivePhone;
    }

    public int getSaleType() {
        return saleType;
    }

    public String getSelectTypeList() {
        return selectTypeList;
    }

    public String getSpecialEventLabel() {
        return specialEventLabel;
    }

    public String getSpecificationDescribe() {
        return specificationDescribe;
    }

    public String getSpecificationImg() {
        return specificationImg;
    }

    public int getState() {
        return state;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public int getUserID() {
        return userID;
    }

    public static class ContentBean extends BaseAbsModel {
        private String commodityDetailsModel;

        public String getCommodityDetailsModel() {
            return commodityDetailsModel;
        }
    }

    public static class ReceiveAddressBean extends BaseAbsModel {
        private String takeIf;

        public String getTakeIf() {
            return takeIf;
        }
    }

    public static class ReceiveBean extends BaseAbsModel {
        private String takeIf;

        public String getTakeIf() {
            return takeIf;
        }
    }

    public static class ReceivePhoneBean extends BaseAbsModel {
        private String takeIf;

        public String getTakeIf() {
            return takeIf;
        }
    }
}
