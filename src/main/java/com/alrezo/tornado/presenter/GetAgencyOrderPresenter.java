/*
 * Requests a page of agency orders, filtered by state, validity, keyword, search type and time
 * range, and passes the result to the view. The presenter forwards every argument unchanged. A
 * "success" result delivers the whole model, while any other result or an unavailable response
 * reports an error string. Nothing is reported while view is null.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetAgencyOrderView;
import com.alrezo.tornado.model.bean.AgencyOrderModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetAgencyOrderSource;

public class GetAgencyOrderPresenter extends AbstractBaseSourcePresenter<GetAgencyOrderView, RemoteGetAgencyOrderSource> {

    public GetAgencyOrderPresenter(GetAgencyOrderView view) {

        super(view);
    }


    @Override
    protected RemoteGetAgencyOrderSource createSource() {
        return new RemoteGetAgencyOrderSource();
    }

    /**
     * The filter codes are boxed Integers, so null can reach the source, but page is a primitive
     * int and must always be given. The time bounds are plain strings whose format is left to the
     * source.
     */
    public void getAgencyOrderList(
            Integer agencyState,
            Integer agencyValid,
            String keyword,
            Integer searchType,
            String startTime,
            String endTime,
            int page) {
        // The arguments keep the parameter order; swapping startTime and endTime here would
        // reverse the range without any compile error.
        source.getAgencyOrderList(
                agencyState,
                agencyValid,
                keyword,
                searchType,
                startTime,
                endTime,
                page, new MyBaseCallback<AgencyOrderModel>() {
            @Override
            public void onLoaded(AgencyOrderModel agencyOrderModel) {
                if (view != null) {
                    // Exact, case-sensitive match on "success"; anything else reports the model's
                    // error.
                    if (agencyOrderModel.getResult().equals("success")) {
                        view.onSuccess(agencyOrderModel);
                    } else {
                        view.onFailure(agencyOrderModel.getError());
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
