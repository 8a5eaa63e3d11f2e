/*
 * Fetches group-buy information for one key ID through RemoteGetGroupBuyInfoSource and reports it
 * to a GetGroupBuyInfoView via onSuccess or onFailure. The view goes to the AbstractBasePresenter
 * constructor and is read back through the inherited view field. Each callback checks that field
 * for null first.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetGroupBuyInfoView;
import com.alrezo.model.bean.GroupInfoModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetGroupBuyInfoSource;

public class GetGroupBuyInfoPresenter extends AbstractBasePresenter<GetGroupBuyInfoView> {
    private RemoteGetGroupBuyInfoSource mSource;

    public GetGroupBuyInfoPresenter(GetGroupBuyInfoView tView) {
        super(tView);
        mSource = new RemoteGetGroupBuyInfoSource();
    }

    public void getGroupBuyInfo(int keyID) {
        mSource.getGroupBuyInfo(keyID, new MyBaseCallback<GroupInfoModel>() {

            @Override
            public void onLoaded(GroupInfoModel model) {
                if (view != null) {
                    // Success requires the result to equal "success" exactly; every other value
                    // forwards the model's error.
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
