/*
 * Requests agency spread info from the source that createSource supplies and passes the result to
 * the view. A "success" result calls onSuccess with the full model; any other result calls
 * onFailure with the model's error, and an unavailable source calls onFailure with its error text.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AgencySpreadInfoView;
import com.alrezo.tornado.model.bean.AgencySpreadInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteAgencySpreadInfoSource;

public class AgencySpreadInfoPresenter extends AbstractBaseSourcePresenter<AgencySpreadInfoView, RemoteAgencySpreadInfoSource> {

    public AgencySpreadInfoPresenter(AgencySpreadInfoView tView) {
        super(tView);
    }

    @Override
    protected RemoteAgencySpreadInfoSource createSource() {
        return new RemoteAgencySpreadInfoSource();
    }


    /**
     * Takes no parameters, so every call asks for the same info, and each call is a new request.
     */
    public void getAgencySpreadInfo(){
        source.getAgencySpreadInfo(new MyBaseCallback<AgencySpreadInfoModel>() {
            @Override
            public void onLoaded(AgencySpreadInfoModel agencySpreadInfoModel) {
                if (view != null ){
                    if (agencySpreadInfoModel.getResult().equals("success")){
                        view.onSuccess(agencySpreadInfoModel);
                    }else {
                        view.onFailure(agencySpreadInfoModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null ){
                    view.onFailure(error);
                }
            }
        });
    }
}
