/*
 * Declares a detail fetch keyed by a String ID, delivering a ShouhouDetailBuyerModel or a failure
 * message through onShouHouLoaded and onShouHouNotAvailable.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;

/**
 * 获取售后订单
 */
public interface ShouHouDetailSource {


    void getShouHouDetail(String ShouHouID, ShouHouDetailRemoteCallback callback);



    interface ShouHouDetailRemoteCallback {

        void onShouHouLoaded(ShouhouDetailBuyerModel model);

        void onShouHouNotAvailable(String msg);
    }

}
