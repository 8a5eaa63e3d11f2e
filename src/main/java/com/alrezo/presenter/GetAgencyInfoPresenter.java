/*
 * Requests agency information from a remote source with no parameters and forwards the response to
 * the view. The inherited view and source fields come from AbstractBaseSourcePresenter, and
 * createSource returns the remote source. The source method it calls is named getAgencyInfoSource.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetAgencyInfoView;
import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetAgencyInfoSource;

/**
 * @decribe 验证经纪人信息 Presenter
 */
public class GetAgencyInfoPresenter extends AbstractBaseSourcePresenter<GetAgencyInfoView, RemoteGetAgencyInfoSource> {
    public GetAgencyInfoPresenter(GetAgencyInfoView tView) {
            super(tView);
}

    @Override
    protected RemoteGetAgencyInfoSource createSource() {
            return new RemoteGetAgencyInfoSource();
                        }

    public void getAgencyInfo() {
            // Only a result equal to "success" reaches onSuccess. Other results and
            // unavailable-source errors both end in onFailure with an error string, and a null
            // view skips both.
            source.getAgencyInfoSource(new MyBaseCallback<AgencyInfoModel>() {
                @Override
                public void onLoaded(AgencyInfoModel model) {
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
