package com.alrezo.tornado.model.bean.collect.goods;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GoodsContentModel extends BaseAbsModel {
    private int collectValid;
    private int commodityDetailsKeyID;
    private String goodsImg;
    private String goodsName;
    private boolean isContainsWholesale;
    private String selectTypeList;
    private String specialEventLabel;
    private ContentBean content;
    private int goodsID;
    private int saleType;
    private String specificationImg;
    private String mergeImg;
    private String specificationDescribe;
    private String createtime;
    private String orderNo;
    private String mergeOrderNo;
    private int state;
    private double totalMoney;
    private String digit;
    private int userID;
    private int merchantID;
    private ReceiveBean receive;
    private ReceivePhoneBean receivePhone;
    private ReceiveAddressBean receiveAddress;
    private String orderInfo;
    private int keyID;
    private String moduleName;
    private String moduleImg;
    private double goodsPrice;

    public int getCollectValid() {
        return collectValid;
    }

    public int getCommodityDetailsKeyID() {
        return commodityDetailsKeyID;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public boolean isIsContainsWholesale() {
        return isContainsWholesale;
    }

    public String getSelectTypeList() {
        return selectTypeList;
    }

    public String getSpecialEventLabel() {
        return specialEventLabel;
    }

    public ContentBean getContent() {
        return content;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public int getSaleType() {
        return saleType;
    }

    public String getSpecificationImg() {
        return specificationImg;
    }

    public String getMergeImg() {
        return mergeImg;
    }

    public String getSpecificationDescribe() {
        return specificationDescribe;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMergeOrderNo() {
        return mergeOrderNo;
    }

    public int getState() {
        return state;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public String getDigit() {
        return digit;
    }

    public int getUserID() {
        return userID;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public ReceiveBean getReceive() {
        return receive;
    }

    public ReceivePhoneBean getReceivePhone() {
        return receivePhone;
    }

    public ReceiveAddressBean getReceiveAddress() {
        return receiveAddress;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public int getKeyID() {
        return keyID;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleImg() {
        return moduleImg;
    }

    public double getGoodsPrice() {
        return goodsPrice;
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
