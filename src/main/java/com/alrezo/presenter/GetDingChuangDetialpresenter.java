/*
 * Requests a detail record keyed by user, merchant and key IDs from
 * RemoteGetDingChuangDetialSource and forwards the outcome to a GetDingChuangDetialView. The
 * constructor stores the view in its own field, registers it with attachPresenter and creates the
 * source. The anonymous callback in getDingChuangDetial reads that field at delivery time.
 * detachPresenter sets the field to null, so responses that arrive after detaching are silently
 * discarded.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetDingChuangDetialView;
import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.model.source.remoteSource.RemoteGetDingChuangDetialSource;
import com.alrezo.model.source.sourceInterface.GetDingChuangDetialSource;

public class GetDingChuangDetialpresenter extends BasePresenter<GetDingChuangDetialView> {

    private GetDingChuangDetialView getDingChuangDetialView;
    private RemoteGetDingChuangDetialSource remoteGetDingChuangDetialSource;

    public GetDingChuangDetialpresenter(GetDingChuangDetialView getDingChuangDetialView){
        this.getDingChuangDetialView = getDingChuangDetialView;
        attachPresenter(this.getDingChuangDetialView);
        remoteGetDingChuangDetialSource = new RemoteGetDingChuangDetialSource();
    }


    /**
     * The three IDs go to the source in the order user, merchant, key; callers must keep that
     * order, because all three are plain ints and a swap still compiles.
     */
    public void getDingChuangDetial(int userID,int merchantID,int keyID){
        remoteGetDingChuangDetialSource.getDingChuangDetial(userID, merchantID, keyID,new GetDingChuangDetialSource.GetDingChuangDetialSourceCallback() {
            @Override
            public void onLoaded(DingchuangDetailModel dingchuangDetailModel) {
                if (getDingChuangDetialView != null){
                    if (dingchuangDetailModel.getResult().equals("success")){
                        getDingChuangDetialView.getDingChuangDetialSuccess(dingchuangDetailModel);
                    }else {
                        getDingChuangDetialView.getDingChuangDetialFail(dingchuangDetailModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (getDingChuangDetialView != null){
                    getDingChuangDetialView.getDingChuangDetialFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.getDingChuangDetialView = null;
    }
}
