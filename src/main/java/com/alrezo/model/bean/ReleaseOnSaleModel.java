/*
 * Base payload for putting goods on sale, holding the goods ID, specification IDs, rule text and
 * an int written as postageState; subclasses read and write the protected fields directly.
 */
package com.alrezo.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReleaseOnSaleModel {

    @SerializedName("goodsID")
    private int goodsId;
    protected List<Integer> specificationList;
    protected String rule;
    @SerializedName("postageState")
    protected int express;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getExpress() {
        return express;
    }

    public void setExpress(int express) {
        this.express = express;
    }

    public List<Integer> getSpecificationList() {
        return specificationList;
    }

    /**
     * Joins the IDs with commas and no trailing comma, so [3, 7, 9] gives "3,7,9" and an empty
     * list gives an empty string. A null list throws NullPointerException, so setSpecificationList
     * must be called first.
     */
    public String getSpecificationListString() {
        StringBuilder string = new StringBuilder();

        for (int i = 0; i < specificationList.size(); i++) {
            if (i == specificationList.size() - 1) {
                string.append(specificationList.get(i));
            } else {
                string.append(specificationList.get(i)).append(",");
            }
        }

        return string.toString();
    }

    public void setSpecificationList(List<Integer> specificationList) {
        this.specificationList = specificationList;
    }
}
