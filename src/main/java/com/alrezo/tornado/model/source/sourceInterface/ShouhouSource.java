/*
 * Contract with two list queries that share GetShouHouCallback and an OrderListModel result, plus
 * listing and cancelling of Jubao entries, each with its own callback. Both list queries take a
 * page number; getMerchantShouhouData adds user and merchant IDs.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.ShouHouManager.JuBao.JuBaoModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface ShouhouSource {

    interface GetShouHouCallback {

        void onShouHouLoaded(OrderListModel orderInformationTotalSNCodeOutput);

        void onShouHouNotAvailable(String msg);

    }

    /**
     * Here state is a String; getMerchantShouhouData selects by after-sales type and tag instead.
     */
    void getShouHou(String state, int page, int refundState, ShouhouSource.GetShouHouCallback callback);

    void getMerchantShouhouData(int userID, int page, int merchantID, int shouHouType, int tag, GetShouHouCallback callback);



    interface cancel_JubaoCallBack {

        void onCancelJubaoLoaded(BaseModel cancelJubaoOutput);

        void onCancelJubaoNotAvailable(String msg);

    }

    /**
     * Cancels one Jubao entry for a given user, answering with a bare BaseModel.
     */
    void cancel_Jubao(int userId,int jubaoID,cancel_JubaoCallBack callback);

    interface GetJubaoCallback {

        void onJubaoLoaded(JuBaoModel getjubaoOutput);

        void onJubaoNotAvailable(String msg);

    }

    /**
     * Paged like the list queries above, but here page comes before userID.
     */
    void getJuBaoData(int page, int userID,  GetJubaoCallback callback);

}
