/*
 * Saves a shop's online-time settings by sending two strings to a remote source and forwarding the
 * outcome to the view's generic onSuccess and onFailure methods. Unlike the other presenters, it
 * keeps no view field of its own: the view goes to the AbstractBasePresenter constructor and is
 * read back through the inherited view field.
 */
package com.alrezo.presenter;

import com.alrezo.contract.EditShopOnlineTimeView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteEditShopOnlineTimeSource;

public class EditShopOnlineTimePresenter extends AbstractBasePresenter<EditShopOnlineTimeView> {
    private RemoteEditShopOnlineTimeSource mSource;

    public EditShopOnlineTimePresenter(EditShopOnlineTimeView tView) {
        super(tView);
        mSource = new RemoteEditShopOnlineTimeSource();
    }

    public void editShopOnlineTime(String onlineString, String onlineDiyString) {
        mSource.editShopOnlineTime(onlineString, onlineDiyString, new MyBaseCallback<BaseModel>() {

            @Override
            public void onLoaded(BaseModel model) {
                // view is checked when the reply arrives, so a reply is dropped if the view is
                // null by then. The result must equal "success" exactly; anything else goes to
                // onFailure with getError().
                if (view != null) {
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (view != null) {
                    view.onFailure(errorMessage);
                }
            }
        });
    }
}
