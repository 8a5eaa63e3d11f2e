/*
 * Loads agency information from a remote source and passes it to the view. A "success" result
 * delivers the whole model. Any other result, or an unavailable response, reports an error string.
 * Nothing is reported while view is null.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetAgencyInfoView;
import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetAgencyInfoSource;

public class GetAgencyInfoPresenter extends AbstractBaseSourcePresenter<GetAgencyInfoView, RemoteGetAgencyInfoSource> {

    public GetAgencyInfoPresenter(GetAgencyInfoView view) {
        super(view);
    }

    @Override
    protected RemoteGetAgencyInfoSource createSource() {
        return new RemoteGetAgencyInfoSource();
    }

    /**
     * No identifier is passed to the source, which is called through getAgencyInfoSource.
     */
    public void getAgencyInfo() {
        source.getAgencyInfoSource(new MyBaseCallback<AgencyInfoModel>() {
            @Override
            public void onLoaded(AgencyInfoModel agencyInfoModel) {
                if (view != null) {
                    // Exact, case-sensitive match on "success"; anything else reports the model's
                    // error.
                    if (agencyInfoModel.getResult().equals("success")) {
                        view.onSuccess(agencyInfoModel);
                    } else {
                        view.onFailure(agencyInfoModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errStr) {
                if (view != null) {
                    view.onFailure(errStr);
                }
            }
        });
    }
}
