/*
 * Sends a shop collect request built from a user id, a merchant id and deFlag, and reports the
 * server's answer to the attached view. The constructor stores the view, passes it to
 * attachPresenter and creates the remote source, so IdCollectShops can be called right after
 * construction. Replies arrive on a callback that checks the view field each time, and
 * detachPresenter clears that field so that later replies are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.IdCollectShopsView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteIdCollectSource;
import com.alrezo.tornado.model.source.sourceInterface.IdCollectSource;

/**
 * 追光精灵-关注的店铺
 *
 */

public class IdCollectShopsPresenter extends BasePresenter<IdCollectShopsView> {

    private IdCollectShopsView idCollectShopsView;
    private RemoteIdCollectSource remoteIdCollectSource;

    public IdCollectShopsPresenter(IdCollectShopsView idCollectShopsView) {
        this.idCollectShopsView = idCollectShopsView;
        attachPresenter(this.idCollectShopsView);
        remoteIdCollectSource = new RemoteIdCollectSource();
    }

    /**
     * The three ints are forwarded unchanged. A reply whose result is neither "success" nor "fail"
     * reaches neither view method, so the view gets no answer for it.
     */
    public void IdCollectShops(int userID, int merchantID, int deFlag) {
        remoteIdCollectSource.idCollectShops(userID, merchantID, deFlag, new IdCollectSource.IdCollectShopsCallback() {
            @Override
            public void onIdCollectShopsLoaded(BaseModel baseModel) {
                if (idCollectShopsView != null) {
                    if (baseModel.getResult().equals("success")) {
                        idCollectShopsView.idCollectShopsSuccess(baseModel);
                    } else if (baseModel.getResult().equals("fail")) {
                        idCollectShopsView.idCollectShopsFail(baseModel.getError());
                    }
                }
            }

            // Runs when the source yields no model; its error text goes to the same fail method as
            // a server "fail" reply.
            @Override
            public void onIdCollectShopsNotAvailable(String error) {
                if (idCollectShopsView != null) {
                    idCollectShopsView.idCollectShopsFail(error);
                }
            }
        });
    }

    /**
     * Nulling the view makes every pending callback skip delivery, since each one checks this
     * field first.
     */
    @Override
    public void detachPresenter() {
        idCollectShopsView = null;
    }
}
