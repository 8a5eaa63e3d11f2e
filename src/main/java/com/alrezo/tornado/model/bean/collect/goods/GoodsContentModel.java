package com.alrezo.tornado.model.bean.collect.goods;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GoodsContentModel extends BaseAbsModel {
    /**
     * Parses as 0 when omitted, the same value as a collected goods that is still valid.
     */
    private int collectValid;
    private int commodityDetailsKeyID;
    private String goodsImg;
    private String goodsName;
    // 1: the goods has a wholesale sale type.
    private int isContainsWholesale;
    private String selectTypeList;
    private String specialEventLabel;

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

    /**
     * True only for exactly 1; 0, any other code or an omitted field all count as no wholesale.
     */
    public boolean isIsContainsWholesale() {
        return isContainsWholesale == 1;
    }

    /**
     * Raw code for callers that compare it themselves; isIsContainsWholesale reduces it to a
     * boolean.
     */
    public int getIsContainsWholesale() {
        return isContainsWholesale;
    }

    public String getSelectTypeList() {
        return selectTypeList;
    }

    public String getSpecialEventLabel() {
        return specialEventLabel;
    }
}
