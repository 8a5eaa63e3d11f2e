/*
 * Loads one page of a user's fund records, filtered by a state value, from a remote source and
 * hands the model or an error to the view. The view field is set in the constructor and cleared by
 * detachPresenter, and each callback checks it first.
 */
package com.alrezo.presenter;

import com.alrezo.contract.CashDetailView;
import com.alrezo.model.bean.cashdetail.CashDetailModel;
import com.alrezo.model.source.remoteSource.RemoteCashDetailSoure;
import com.alrezo.model.source.sourceInterface.CashDetailSoure;

public class CashDetailPresenter  extends BasePresenter<CashDetailView> {

    private RemoteCashDetailSoure remoteCashDetailSoure;
    private CashDetailView cashDetailView;

    public CashDetailPresenter(CashDetailView cashDetailView){
        this.cashDetailView = cashDetailView;
        attachPresenter(cashDetailView);

        remoteCashDetailSoure = new RemoteCashDetailSoure();
    }

    /**
     * 获取资金明细
     */
    public void getCashDetail(int userID,int state,int page){

        // state and page are forwarded unchanged; this presenter keeps no paging state, so the
        // caller must track which page comes next.
        remoteCashDetailSoure.getCashDetail(userID,state,page,new CashDetailSoure.CashDetailSoureCallback() {
            @Override
            public void onLoaded(CashDetailModel cashDetailModel) {

                if(cashDetailView != null ){
                    if (cashDetailModel.getResult().equals("success")) {
                        cashDetailView.getCashDetailSuccess(cashDetailModel);
                    } else if(cashDetailModel.getResult().equals("fail")) {
                        cashDetailView.gerCashDetailFail(cashDetailModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {

                if(cashDetailView != null ){
                    cashDetailView.gerCashDetailFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        cashDetailView = null;
    }
}
