/*
 * Queries a page of cash detail entries filtered by state, type, page, time range and keyword, and
 * hands the result to the view. createSource supplies the remote source, which is used through the
 * inherited source field. Unlike its sibling presenters, the callback checks for two result
 * values: "success" goes to view.onSuccess and "fail" goes to view.onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.CashDetailView;
import com.alrezo.tornado.model.bean.cashdetail.CashDetailModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteCashDetailSoure;

public class CashDetailPresenter extends AbstractBaseSourcePresenter<CashDetailView, RemoteCashDetailSoure>{

    public CashDetailPresenter(CashDetailView view) {
        super(view);
    }

    @Override
    protected RemoteCashDetailSoure createSource() {
        return new RemoteCashDetailSoure();
    }

    /**
     * 查询收支明细
     */
    public void getCashDetail(int state, int typeID, int page, String startTime, String endTime, String keyword){
        source.getCashDetail(state, typeID, page, startTime, endTime, keyword, new MyBaseCallback<CashDetailModel>() {
            @Override
            public void onLoaded(CashDetailModel cashDetailModel) {
                if(view != null){
                    if(cashDetailModel.getResult().equals("success")){
                        view.onSuccess(cashDetailModel);
                    }else if(cashDetailModel.getResult().equals("fail")){
                        view.onFailure(cashDetailModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String msg) {
                if(view != null){
                    view.onFailure(msg);
                }
            }
        });
    }

}
