/*
 * Fetches system info for a numeric type and passes the SystemInfoModel or an error message to the
 * view. The remote source is created in the constructor, and the inherited view field is checked
 * for null in both callback paths.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetTypeBySystemInfoView;
import com.alrezo.model.bean.SystemInfoModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetTypeBySystemInfoSource;

public class GetTypeBySystemInfoPresenter extends AbstractBasePresenter<GetTypeBySystemInfoView> {
    private RemoteGetTypeBySystemInfoSource mSource;

    public GetTypeBySystemInfoPresenter(GetTypeBySystemInfoView tView) {
        super(tView);
        mSource = new RemoteGetTypeBySystemInfoSource();
    }

    /**
     * The type value goes to the source unchanged, with no range check here.
     */
    public void getTypeBySystemInfo(int type) {
        mSource.getTypeBySystemInfoSource(type, new MyBaseCallback<SystemInfoModel>() {
            @Override
            public void onLoaded(SystemInfoModel model) {
                if (view != null) {
                    // Anything but exactly "success" sends the model's error to onFailure.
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
