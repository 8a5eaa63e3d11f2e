/*
 * Holds order totals, a list of order numbers, a union order number and two int codes, and
 * implements Parcelable so Android can pass it in a Parcel. writeToParcel writes six values, and
 * the Parcel constructor reads them back in exactly the same order: a double, a string list, a
 * string, two ints and a double.
 */
package com.alrezo.tornado.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

public class PostOrdersModel extends BaseAbsModel implements Parcelable {

    private double totalMoney;
    private List<String> orderNoList;
    private String unionOrderNo;

    private int saleType;
    private int payState;

    private double fullpayTotalMoney;


    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public List<String> getOrderNoList() {
        return orderNoList;
    }

    public void setOrderNoList(List<String> orderNoList) {
        this.orderNoList = orderNoList;
    }

    public String getUnionOrderNo() {
        return unionOrderNo;
    }

    public void setUnionOrderNo(String unionOrderNo) {
        this.unionOrderNo = unionOrderNo;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public double getFullpayTotalMoney() {
        return fullpayTotalMoney;
    }

    public void setFullpayTotalMoney(double fullpayTotalMoney) {
        this.fullpayTotalMoney = fullpayTotalMoney;
    }

    public PostOrdersModel() {
    }

    /**
     * Reads must match writeToParcel field for field and type for type. Inserting a field in one
     * method but not the other shifts every later read and corrupts the restored object.
     */
    protected PostOrdersModel(Parcel in) {
        totalMoney = in.readDouble();
        // A null list written by writeStringList comes back as null here; otherwise a new list is
        // built, so the restored object does not share its list with the sender.
        orderNoList = in.createStringArrayList();
        unionOrderNo = in.readString();
        saleType = in.readInt();
        payState = in.readInt();
        fullpayTotalMoney = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(totalMoney);
        dest.writeStringList(orderNoList);
        dest.writeString(unionOrderNo);
        dest.writeInt(saleType);
        dest.writeInt(payState);
        dest.writeDouble(fullpayTotalMoney);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<PostOrdersModel> CREATOR = new Creator<PostOrdersModel>() {
        @Override
        public PostOrdersModel createFromParcel(Parcel in) {
            return new PostOrdersModel(in);
        }

        @Override
        public PostOrdersModel[] newArray(int size) {
            return new PostOrdersModel[size];
        }
    };
}
