/*
 * Sends an agency authentication request and reports the returned AgencyInfoModel to an
 * AuthAgencyView. It holds no fields of its own. The view and source fields come from
 * AbstractBaseSourcePresenter, and this class supplies only the concrete source through
 * createSource.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AuthAgencyView;
import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteAuthAgencySource;

public class AuthAgencyPresenter extends AbstractBaseSourcePresenter<AuthAgencyView, RemoteAuthAgencySource> {

    public AuthAgencyPresenter(AuthAgencyView tView) {
        super(tView);
    }

    @Override
    protected RemoteAuthAgencySource createSource() {
        return new RemoteAuthAgencySource();
    }

    /**
     * The eight strings are passed to the source unchanged and in order.
     */
    public void authAgency(String agencyName, String IDNumber, String IDPicture, String province, String city, String area, String address, String AgencyPhone) {
        source.authAgency(agencyName, IDNumber, IDPicture, province, city, area, address, AgencyPhone, new MyBaseCallback<AgencyInfoModel>() {
            @Override
            public void onLoaded(AgencyInfoModel model) {
                // The inherited view is null-checked first, so a cleared view receives nothing.
                if (view != null) {
                    if (model.getResult().equals("success")) {
                        // A "success" result passes the full model; any other result passes only
                        // its error text.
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
