/*
 * Loads one shipping address by its numeric ID from the remote source and passes the model to the
 * view. A "success" result goes to onSuccess. Any other result, or an unavailable response,
 * reports an error string. Nothing is reported while view is null.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetAddressView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetAddressSource;

public class GetAddressPresenter extends AbstractBaseSourcePresenter<GetAddressView, RemoteGetAddressSource> {


    public GetAddressPresenter(GetAddressView view) {
        super(view);
    }


    @Override
    protected RemoteGetAddressSource createSource() {
        return new RemoteGetAddressSource();
    }

    /**
     * Uses the same source class as GetAddressCodePresenter but looks up a single entry by int ID,
     * and it does not mark the entry local.
     */
    public void getAddress(int shippingAddressID) {
        source.getAddress(shippingAddressID,  new MyBaseCallback<AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean>>() {
            @Override
            public void onLoaded(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> getAddressModel) {
                if (view != null) {
                    // Exact, case-sensitive match on "success"; anything else reports the model's
                    // error.
                    if (getAddressModel.getResult().equals("success")) {
                        view.onSuccess(getAddressModel);
                    } else {
                        view.onFailure(getAddressModel.getError());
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
