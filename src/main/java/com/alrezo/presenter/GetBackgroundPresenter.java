/*
 * Loads the background image data from a remote source and passes it to the view. Unlike the
 * source-based presenters, it extends AbstractBasePresenter and builds its own
 * RemoteGetBackgroundSource in the constructor after the super call.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetBackgroundView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetBackgroundSource;

/**
 * 获取背景图 Presenter
 */
public class GetBackgroundPresenter extends AbstractBasePresenter<GetBackgroundView> {

    private RemoteGetBackgroundSource mSource;

    public GetBackgroundPresenter(GetBackgroundView tView) {
        super(tView);
        mSource = new RemoteGetBackgroundSource();
    }

    /**
     * 获取背景图
     */
    public void getBackground() {
        // A "success" result sends the BaseModel to onSuccess. Anything else, or an unavailable
        // source, sends an error string to onFailure, and nothing is sent when view is null.
        mSource.getBackground(new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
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
