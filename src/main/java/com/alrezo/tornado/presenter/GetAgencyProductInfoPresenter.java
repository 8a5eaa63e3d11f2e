/*
 * Requests a page of agency product information, filtered by a recommended-products flag and a
 * keyword, and passes it to the view. A "success" result delivers the whole model. Any other
 * result, or an unavailable response, reports an error string. Nothing is reported while view is
 * null.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetAgencyProductInfoView;
import com.alrezo.tornado.model.bean.AgencyProductInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetAgencyProductInfoSource;

public class GetAgencyProductInfoPresenter extends
        AbstractBaseSourcePresenter<GetAgencyProductInfoView, RemoteGetAgencyProductInfoSource> {

    public GetAgencyProductInfoPresenter(GetAgencyProductInfoView view) {
        super(view);
    }


    @Override
    protected RemoteGetAgencyProductInfoSource createSource() {
        return new RemoteGetAgencyProductInfoSource();
    }

    /**
     * All three arguments go to the source unchanged; the presenter does not check the flag value
     * or the page number.
     */
    public void getAgencyProductInfoList(int isRecommendedProducts,
                                         String keyword,
                                         int page) {
        source.getAgencyProductInfoList(isRecommendedProducts, keyword, page, new MyBaseCallback<AgencyProductInfoModel>() {
            @Override
            public void onLoaded(AgencyProductInfoModel model) {
                if (view != null) {
                    // Exact, case-sensitive match on "success"; anything else reports the model's
                    // error.
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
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
