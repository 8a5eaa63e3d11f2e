/*
 * Groups query calls that report through callbacks rather than return values. getShouHou and
 * getMerchantShouhouData share GetShouHouCallback, so both yield an OrderListModel; cancel_Jubao
 * yields a BaseModel and getJuBaoData a JuBaoModel, each through its own callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.ShouHouManager.JuBao.JuBaoModel;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;

/**
 * 获取售后
 */
public interface ShouhouSource {


    void getShouHou( String orderId, int type,GetShouHouCallback callback);


    /**
     * Unlike getShouHou, this variant is paged by currentPageIndex and keyed by a user ID rather
     * than an order ID.
     */
    void getMerchantShouhouData(int type, int currentPageIndex, int UserID, int ShouHouType, GetShouHouCallback callback);

    interface GetShouHouCallback {

        void onShouHouLoaded(OrderListModel orderListModel);

        void onShouHouNotAvailable(String msg);
    }

    void cancel_Jubao( int UserID, int JuBaoID, cancel_JubaoCallBack callback);

    interface cancel_JubaoCallBack {

        void onCancelJubaoLoaded(BaseModel baseModel);

        void onCancelJubaoNotAvailable(String msg);
    }



    void getJuBaoData( int ShouHouID, int SearchType, GetJubaoCallback callback);


    interface GetJubaoCallback {

        void onJubaoLoaded(JuBaoModel baseModel);

        void onJubaoNotAvailable(String msg);
    }
}
