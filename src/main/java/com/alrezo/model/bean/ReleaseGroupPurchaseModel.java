/*
 * Extends ReleaseOnSaleModel with one group size value, which Gson writes alongside the inherited
 * sale fields.
 */
package com.alrezo.model.bean;

public class ReleaseGroupPurchaseModel extends ReleaseOnSaleModel {
    private int groupPeopleNum;

    public int getGroupPeopleNum() {
        return groupPeopleNum;
    }

    public void setGroupPeopleNum(int groupPeopleNum) {
        this.groupPeopleNum = groupPeopleNum;
    }
}
