/*
 * Pairs a balance with a list of detail rows as one Serializable value, with plain accessors and a
 * toString of both.
 */
package com.alrezo.model.bean.cashdetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CashDetailContentModel implements Serializable {
    /**
     * A double, so currency amounts are binary approximations and sums of them can drift by tiny
     * fractions.
     */
    private double balance;
    /**
     * Starts empty, so getData is non-null until setData(null); the getter returns the live list
     * and the setter keeps the given reference without copying it.
     */
    private List<CashDetailContentDataModel> data=new ArrayList<>();

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public List<CashDetailContentDataModel> getData() {
        return data;
    }

    public void setData(List<CashDetailContentDataModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CashDetailContentModel{" +
                "balance=" + balance +
                ", data=" + data +
                '}';
    }
}
