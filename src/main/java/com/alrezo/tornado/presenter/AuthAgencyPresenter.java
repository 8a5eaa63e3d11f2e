/*
 * Submits agency certification details through a RemoteAuthAgencySource and maps the returned
 * AgencyInfoModel to onSuccess or onFailure. Unlike the other presenters here, it keeps no view or
 * source fields of its own and uses the view and source inherited from
 * AbstractBaseSourcePresenter.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AuthAgencyView;
import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteAuthAgencySource;

public class AuthAgencyPresenter extends AbstractBaseSourcePresenter<AuthAgencyView, RemoteAuthAgencySource> {

    public AuthAgencyPresenter(AuthAgencyView view) {
        super(view);
    }

    @Override
    protected RemoteAuthAgencySource createSource() {
        return new RemoteAuthAgencySource();
    }

    public void authAgency(String agencyName, String IDNumber, String IDPicture, String province, String city, String area, String address, String AgencyPhone) {
        source.authAgency(agencyName, IDNumber, IDPicture, province, city, area, address, AgencyPhone, new MyBaseCallback<AgencyInfoModel>() {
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
                // A request that produced no reply shares onFailure with a rejected reply, so the
                // view sees only the message text.
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
