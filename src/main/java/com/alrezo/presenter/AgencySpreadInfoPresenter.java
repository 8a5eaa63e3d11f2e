/*
 * Fetches agency spread info through the RemoteAgencySpreadInfoSource that createSource supplies.
 * It reports the model or an error to the view through onSuccess or onFailure.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AgencySpreadInfoView;
import com.alrezo.model.bean.AgencySpreadInfoModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteAgencySpreadInfoSource;

public class AgencySpreadInfoPresenter extends AbstractBaseSourcePresenter<AgencySpreadInfoView, RemoteAgencySpreadInfoSource> {


    public AgencySpreadInfoPresenter(AgencySpreadInfoView tView) {
        super(tView);
    }

    @Override
    protected RemoteAgencySpreadInfoSource createSource() {
        return new RemoteAgencySpreadInfoSource();
    }

    /**
     * Takes no arguments. A success result passes the model on, and any other result or an
     * unavailable reply passes an error string. Nothing is passed once view is null.
     */
    public void getAgencySpreadInfo() {
        source.getAgencySpreadInfo(new MyBaseCallback<AgencySpreadInfoModel>() {
            @Override
            public void onLoaded(AgencySpreadInfoModel model) {
                if (view != null) {
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
