/*
 * Fetches the after-sale detail of one order, identified by its order number, and reports it to
 * the view. The presenter keeps its own view reference, set at construction and cleared by
 * detachPresenter. Each callback checks that reference, so replies after detach are dropped. Only
 * a model whose result equals "success" reaches the success method. Any other result sends the
 * model's error to the fail method, and a source failure sends its description there too.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ShouhouDetail_buyerView;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteShouHouDetailSource;
import com.alrezo.tornado.model.source.sourceInterface.ShouHouDetailSource;

public class ShouhouDetail_buyerPresenter extends BasePresenter<ShouhouDetail_buyerView> {

    private ShouhouDetail_buyerView shouhouDetail_buyerView;
    private RemoteShouHouDetailSource remoteShouHouDetailApiSource;

    public ShouhouDetail_buyerPresenter(ShouhouDetail_buyerView shouhouDetail_buyerView){
        this.shouhouDetail_buyerView = shouhouDetail_buyerView;
        attachPresenter(shouhouDetail_buyerView);
        remoteShouHouDetailApiSource = new RemoteShouHouDetailSource();
    }

    /**
     * orderNo goes to the source unchanged, and each call gets its own callback.
     */
    public void getshouhouDetail_buyerView(String orderNo){
        remoteShouHouDetailApiSource.getShouHouDetail(orderNo, new ShouHouDetailSource.ShouHouDetailRemoteCallback() {
            @Override
            public void onShouHouLoaded(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
                if (shouhouDetail_buyerView != null) {
                    if (shouhouDetailBuyerModel.getResult().equals("success")){
                        shouhouDetail_buyerView.getShouhouDetail_buyerSuccess(shouhouDetailBuyerModel);
                    } else {
                        shouhouDetail_buyerView.getShouhouDetail_buyerFail(shouhouDetailBuyerModel.getError());
                    }
                }
            }

            @Override
            public void onShouHouNotAvailable(String desc) {
                if (shouhouDetail_buyerView != null) {
                    shouhouDetail_buyerView.getShouhouDetail_buyerFail(desc);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // After this, both callbacks skip the view, so a reply still in flight has no effect.
        shouhouDetail_buyerView = null;
    }
}
