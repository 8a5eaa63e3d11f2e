/*
 * Sends a map of commodity detail fields to a remote source for saving and reports the result to
 * the view. The map passes through unchanged. A loaded model with result "success" goes to
 * onSuccess. Any other loaded model sends its error text to onFailure, and so does a source-level
 * error.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SaveCommodityDetailsInfoView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteSaveCommodityDetailsInfoSource;

import java.util.Map;

public class SaveCommodityDetailsInfoPresenter extends AbstractBasePresenter<SaveCommodityDetailsInfoView> {

    /**
     * The source is created once with the presenter and reused for every save.
     */
    private RemoteSaveCommodityDetailsInfoSource mRemoteSaveCommodityDetailsInfoSource = new RemoteSaveCommodityDetailsInfoSource();

    public SaveCommodityDetailsInfoPresenter(SaveCommodityDetailsInfoView view) {
        super(view);
    }

    public void saveCommodityDetailsInfo(Map<String, String> infoModel) {
        // The caller builds the key/value pairs, and this presenter does not check or add any
        // entries.
        mRemoteSaveCommodityDetailsInfoSource.saveCommodityDetailsInfo(infoModel, new MyBaseCallback<BaseModel>() {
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
