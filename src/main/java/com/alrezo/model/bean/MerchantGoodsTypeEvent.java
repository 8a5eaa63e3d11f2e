/*
 * Serializable pair of int type IDs with getters, setters and toString; both are 0 until set.
 */
package com.alrezo.model.bean;

import java.io.Serializable;

public class MerchantGoodsTypeEvent implements Serializable{

    private int MTypeID;

    private int MTypeID2;

    public int getMTypeID2() {
        return MTypeID2;
    }

    public void setMTypeID2(int MTypeID2) {
        this.MTypeID2 = MTypeID2;
    }

    public int getMTypeID() {
        return MTypeID;
    }

    public void setMTypeID(int MTypeID) {
        this.MTypeID = MTypeID;
    }

    @Override
    public String toString() {
        // Example: IDs 3 and 7 print as MerchantGoodsTypeEvent{MTypeID=3, MTypeID2=7}.
        return "MerchantGoodsTypeEvent{" +
                "MTypeID=" + MTypeID +
                ", MTypeID2=" + MTypeID2 +
                '}';
    }
}
