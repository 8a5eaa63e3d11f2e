/*
 * Contract loading one detail record by its string ID and delivering it as a
 * ShouhouDetailBuyerModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;

public interface ShouHouDetailSource {

    interface ShouHouDetailRemoteCallback {

        void onShouHouLoaded(ShouhouDetailBuyerModel shouhouDetailBuyerModel);

        /**
         * Has the same signature as ShouhouSource.GetShouHouCallback.onShouHouNotAvailable, so a
         * class implementing both interfaces has one method serving both failures.
         */
        void onShouHouNotAvailable(String msg);

    }

    /**
     *
     * @param ID 售后ID
     * @param callback 获取售后详情的回调
     */
    void getShouHouDetail(String ID,ShouHouDetailRemoteCallback callback);
}
