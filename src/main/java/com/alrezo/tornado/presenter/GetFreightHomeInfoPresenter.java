/*
 * Loads freight home information with no parameters and hands it to a GetFreightHomeInfoView.
 * getFreightHomeInfo goes through the inherited source, whose type createSource fixes. The
 * callback treats only an exact "success" result as success, and sends the model's error or the
 * source's unavailability message to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetFreightHomeInfoView;
import com.alrezo.tornado.model.bean.GetFreightHomeInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetFreightHomeInfoSource;

public class GetFreightHomeInfoPresenter extends AbstractBaseSourcePresenter<GetFreightHomeInfoView,RemoteGetFreightHomeInfoSource> {
    public GetFreightHomeInfoPresenter(GetFreightHomeInfoView getFreightHomeInfoView) {
        super(getFreightHomeInfoView);
    }

    @Override
    protected RemoteGetFreightHomeInfoSource createSource() {
        return new RemoteGetFreightHomeInfoSource();
    }

    public void getFreightHomeInfo(){
        source.getFreightHomeInfo(new MyBaseCallback<GetFreightHomeInfoModel>() {
            @Override
            public void onLoaded(GetFreightHomeInfoModel getFreightHomeInfoModel) {
                // With no view left there is no one to tell, so the response is discarded rather
                // than kept.
                if (view != null){
                    if (getFreightHomeInfoModel.getResult().equals("success")){
                        view.onSuccess(getFreightHomeInfoModel);
                    } else {
                        view.onFailure(getFreightHomeInfoModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null){
                    view.onFailure(error);
                }
            }
        });
    }
}
