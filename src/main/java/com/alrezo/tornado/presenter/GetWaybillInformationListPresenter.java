/*
 * Queries waybill tracking entries for a carrier and tracking number and passes them to the view.
 * The base class supplies the view and the source that createSource builds. The callback maps an
 * exact "success" result to onSuccess, and everything else, including an unavailable source, to
 * onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetWaybillInformationListView;
import com.alrezo.tornado.model.bean.WaybillInformationListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetWaybillInformationListSource;

public class GetWaybillInformationListPresenter extends AbstractBaseSourcePresenter<GetWaybillInformationListView, RemoteGetWaybillInformationListSource> {


    public GetWaybillInformationListPresenter(GetWaybillInformationListView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetWaybillInformationListSource createSource() {
        return new RemoteGetWaybillInformationListSource();
    }


    /**
     * Both strings go to the source as given, company first and then number.
     */
    public void getWaybillInformationList(String company, String number) {
        source.getWaybillInformationList(company, number,
                new MyBaseCallback<WaybillInformationListModel>() {
                    @Override
                    public void onLoaded(WaybillInformationListModel mResponse) {
                        if (view != null) {
                            // Any result text other than exactly "success" forwards getError() to
                            // the view.
                            if (mResponse.getResult().equals("success")) {
                                view.onSuccess(mResponse);
                            } else {
                                view.onFailure(mResponse.getError());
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
