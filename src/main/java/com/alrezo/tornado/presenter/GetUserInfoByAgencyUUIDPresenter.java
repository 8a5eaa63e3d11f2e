/*
 * Fetches the user information linked to an agency UUID and passes it to the view. The base class
 * provides the view and the source created by createSource. The one request method, named
 * getShopRecommendedList, calls getUserInfoByAgencyUUID on that source.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetUserInfoByAgencyUUIDView;
import com.alrezo.tornado.model.bean.GetAgencyInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetUserInfoByAgencyUUIDSource;

public class GetUserInfoByAgencyUUIDPresenter extends AbstractBaseSourcePresenter<GetUserInfoByAgencyUUIDView,RemoteGetUserInfoByAgencyUUIDSource> {
    public GetUserInfoByAgencyUUIDPresenter(GetUserInfoByAgencyUUIDView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetUserInfoByAgencyUUIDSource createSource() {
        return new RemoteGetUserInfoByAgencyUUIDSource();
    }

    /**
     *
     * @param  agencyUUID 代理UUID
     */
    public void getShopRecommendedList(String agencyUUID) {
        source.getUserInfoByAgencyUUID(agencyUUID, new MyBaseCallback<GetAgencyInfoModel>() {
            @Override
            public void onLoaded(GetAgencyInfoModel mResponse) {
                if (view != null) {
                    // Only an exact "success" goes to onSuccess; every other result forwards
                    // getError() to onFailure.
                    if (mResponse.getResult().equals("success")) {
                        view.onSuccess(mResponse);
                    }else {
                        view.onFailure(mResponse.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                // When the source is unavailable, its error text is passed on as is.
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
