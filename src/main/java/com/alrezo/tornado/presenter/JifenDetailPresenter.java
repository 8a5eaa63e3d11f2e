/*
 * Loads paged jifen detail lists for either a buyer or a seller and reports each list to its own
 * pair of view methods. The constructor attaches the view and creates one remote source that both
 * requests share. Each request gets its own callback, so a buyer request and a seller request can
 * be in flight at once without mixing results. detachPresenter clears the view so that later
 * replies are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.JifenDetailView;
import com.alrezo.tornado.model.bean.jifendetail_buyer.JifenDetailBuyerModel;
import com.alrezo.tornado.model.bean.jifendetail_seller.JifenDetailSellerModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteJifenDetailSource;
import com.alrezo.tornado.model.source.sourceInterface.JifenDetailSource;

public class JifenDetailPresenter extends BasePresenter<JifenDetailView> {

    private JifenDetailView jifenDetailView;
    private RemoteJifenDetailSource remoteJifenDetailSource;

    public JifenDetailPresenter(JifenDetailView jifenDetailView) {
        this.jifenDetailView = jifenDetailView;
        attachPresenter(this.jifenDetailView);
        remoteJifenDetailSource = new RemoteJifenDetailSource();
    }

    /**
     * Buyer query by user id, state and page; state and page are passed through without checks. A
     * reply whose result is neither "success" nor "fail" calls neither buyer view method.
     */
    public void getBuyerJifen(int userID, int state, int page) {
        remoteJifenDetailSource.getJifenDetailBuyer(userID, state, page, new JifenDetailSource.JifenDetailBuyerCallback() {
            @Override
            public void onLoaded(JifenDetailBuyerModel jifenDetailBuyerModel) {
                if (jifenDetailView != null) {
                    if (jifenDetailBuyerModel.getResult().equals("success")) {
                        jifenDetailView.getBuyerJifenSuccess(jifenDetailBuyerModel);
                    } else if (jifenDetailBuyerModel.getResult().equals("fail")) {
                        jifenDetailView.getBuyerJifenFail(jifenDetailBuyerModel.getError());
                    }
                }
            }

            // A source-level failure for the buyer list is reported only through the buyer fail
            // method.
            @Override
            public void onNotAvailable(String error) {
                if (jifenDetailView != null) {
                    jifenDetailView.getBuyerJifenFail(error);
                }
            }
        });
    }

    /**
     * The seller query adds merID to the buyer arguments. It uses the same two-value result check,
     * so an unexpected result string again leaves the view unanswered.
     */
    public void getSellerJifen(int userID, int merID, int state, int page) {
        remoteJifenDetailSource.getJifenDetailSeller(userID, merID, state, page, new JifenDetailSource.JifenDetailSellerCallback() {
            @Override
            public void onLoaded(JifenDetailSellerModel jifenDetailSellerModel) {
                if (jifenDetailView != null) {
                    if (jifenDetailSellerModel.getResult().equals("success")) {
                        jifenDetailView.getSellerJifenSuccess(jifenDetailSellerModel);
                    } else if (jifenDetailSellerModel.getResult().equals("fail")) {
                        jifenDetailView.getSellerJifenFail(jifenDetailSellerModel.getError());
                    }
                }
            }

            // A source-level failure for the seller list goes only to the seller fail method.
            @Override
            public void onNotAvailable(String error) {
                if (jifenDetailView != null) {
                    jifenDetailView.getSellerJifenFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        jifenDetailView= null;
    }
}
