/*
 * Loads pages of points details for buyers and for sellers and hands them to one shared view. The
 * constructor keeps the view, passes it to the base class and creates one remote source used by
 * both methods. getBuyerJifen and getSellerJifen each pass their IDs, a State value and a page
 * number to the source with their own callback. A "success" model goes to the matching success
 * method, "fail" sends its error text to the matching fail method, and a source error goes to the
 * fail method as well. Callbacks skip the view once detachPresenter has nulled it.
 */
package com.alrezo.presenter;

import com.alrezo.contract.JifenDetailView;
import com.alrezo.model.bean.jifendetail_buyer.JifenDetailBuyerModel;
import com.alrezo.model.bean.jifendetail_seller.JifenDetailSellerModel;
import com.alrezo.model.source.remoteSource.RemoteJifenDetailSource;
import com.alrezo.model.source.sourceInterface.JifenDetailSource;

public class JifenDetailPresenter extends BasePresenter<JifenDetailView> {
    private JifenDetailView jifenDetailView;
    private RemoteJifenDetailSource remoteJifenDetailSource;

    public JifenDetailPresenter(JifenDetailView jifenDetailView) {
        this.jifenDetailView = jifenDetailView;
        attachPresenter(this.jifenDetailView);
        remoteJifenDetailSource = new RemoteJifenDetailSource();
    }

    /**
     * Function 会员体系 获取买家积分分类排序
     */
    public void getBuyerJifen(int UserId, int State, int Page) {
        // State and Page pass through unchanged; which values are valid is decided by the source,
        // not here.
        remoteJifenDetailSource.getJifenDetailBuyer(UserId, State, Page, new JifenDetailSource.JifenDetailBuyerCallback() {

            @Override
            public void onLoaded(JifenDetailBuyerModel jifenDetailBuyerModel) {
                if (null != jifenDetailView) {
                    if (jifenDetailBuyerModel.getResult().equals("success")) {
                        jifenDetailView.getBuyerJifenSuccess(jifenDetailBuyerModel);
                    } else if (jifenDetailBuyerModel.getResult().equals("fail")) {
                        jifenDetailView.getBuyerJifenFail(jifenDetailBuyerModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != jifenDetailView) {
                    jifenDetailView.getBuyerJifenFail(error);
                }
            }
        });
    }

    /**
     * Function   会员体系 获取卖家积分分类排序
     */

    public void getSellerJifen(int UserID, int MerchantID, int State, int Page) {
        // Seller lookups also need MerchantID, and their replies go to the seller methods, so
        // buyer and seller requests can run side by side without their results mixing.
        remoteJifenDetailSource.getJifenDetailSeller(UserID, MerchantID, State, Page, new JifenDetailSource.JifenDetailSellerCallback() {
            @Override
            public void onLoaded(JifenDetailSellerModel jifenDetailSellerModel) {
                if (null != jifenDetailView) {
                    if (jifenDetailSellerModel.getResult().equals("success")) {
                        jifenDetailView.getSellerJifenSuccess(jifenDetailSellerModel);
                    } else if (jifenDetailSellerModel.getResult().equals("fail")) {
                        jifenDetailView.getSellerJifenFail(jifenDetailSellerModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != jifenDetailView) {
                    jifenDetailView.getSellerJifenFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Both callbacks read this one field, so detaching silences pending buyer and seller
        // replies alike.
        jifenDetailView = null;
    }
}
