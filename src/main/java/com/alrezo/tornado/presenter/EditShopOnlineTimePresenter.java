package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.EditShopOnlineTimeView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteEditShopOnlineTimeSource;

/**
 * Presenter for editing shop online-time settings; forwards both strings to the remote source and
 * maps the reply to success or failure on the view.
 */
public class EditShopOnlineTimePresenter extends AbstractBasePresenter<EditShopOnlineTimeView> {
    private RemoteEditShopOnlineTimeSource mSource;

    public EditShopOnlineTimePresenter(EditShopOnlineTimeView tView) {
        super(tView);
        mSource = new RemoteEditShopOnlineTimeSource();
    }


    public void editShopOnlineTime(String onLineString, String onLineDiyString) {
        mSource.editShopOnlineTime(onLineString, onLineDiyString, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                // The view may have been detached while the request was in flight, so results
                // arriving afterwards are dropped.
                if (view == null) return;
                // Only the exact result string "success" counts as success; any other value,
                // including different casing, goes to onFailure with the server's error text.
                if (model.getResult().equals("success")) {
                    view.onSuccess(model);
                } else {
                    view.onFailure(model.getError());
                }
            }

            @Override
            public void onNotAvailable(String err) {
                if (view == null) return;
                view.onFailure(err);
            }
        });
    }
}
