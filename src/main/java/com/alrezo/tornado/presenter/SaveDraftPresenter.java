/*
 * Saves a draft built from a string map and reports the outcome to the view. The source comes from
 * the base class, which obtains it through createSource. A "success" result passes the model to
 * onSuccess. Any other outcome yields an error string for onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SaveDraftView;
import com.alrezo.tornado.model.bean.SaveDraftModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteSaveDraftSource;

import java.util.Map;

public class SaveDraftPresenter extends AbstractBaseSourcePresenter<SaveDraftView, RemoteSaveDraftSource> {

    public SaveDraftPresenter(SaveDraftView view) {
        super(view);
    }

    @Override
    protected RemoteSaveDraftSource createSource() {
        return new RemoteSaveDraftSource();
    }

    public void saveDraft(Map<String,String> infoModel) {
        source.saveDraft(infoModel, new MyBaseCallback<SaveDraftModel>() {
            @Override
            public void onLoaded(SaveDraftModel model) {
                // This check stops a reply from reaching a view that has already been cleared.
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
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
