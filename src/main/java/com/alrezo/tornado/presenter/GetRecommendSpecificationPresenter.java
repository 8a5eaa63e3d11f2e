/*
 * Requests recommended specifications for an id and sale type from
 * RemoteGetRecommendSpecificationSource, which AbstractBaseSourcePresenter builds through
 * createSource and holds in source. The reply is sent to the view's onSuccess when its result is
 * exactly "success". Otherwise the server's error, or the source's own message when it reports
 * itself unavailable, goes to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetRecommendSpecificationView;
import com.alrezo.tornado.model.bean.GetRecommendedSpecificationsModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetRecommendSpecificationSource;

public class GetRecommendSpecificationPresenter extends AbstractBaseSourcePresenter<GetRecommendSpecificationView, RemoteGetRecommendSpecificationSource> {

    public GetRecommendSpecificationPresenter(GetRecommendSpecificationView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetRecommendSpecificationSource createSource() {
        return new RemoteGetRecommendSpecificationSource();
    }

    /**
     * Both arguments go to the source unchanged and in the same order. Nothing is cached, so each
     * call is a fresh request.
     */
    public void getRecommendSpecification(int id,int saleType) {
        source.getRecommendSpecification(id,saleType, new MyBaseCallback<GetRecommendedSpecificationsModel>() {
            @Override
            public void onLoaded(GetRecommendedSpecificationsModel getRecommendedSpecificationsModel) {
                if (view != null) {
                    if (getRecommendedSpecificationsModel.getResult().equals("success")) {
                        view.onSuccess(getRecommendedSpecificationsModel);
                    } else {
                        view.onFailure(getRecommendedSpecificationsModel.getError());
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
