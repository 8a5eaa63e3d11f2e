/*
 * Submits a caller-built map of commodity detail fields to a remote source and reports the result
 * to the inherited view. The presenter adds nothing to the map; its keys and values come entirely
 * from the caller.
 */
package com.alrezo.presenter;

import com.alrezo.contract.SaveCommodityDetailsInfoView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteSaveCommodityDetailsInfoSource;

import java.util.Map;

public class SaveCommodityDetailsInfoPresenter extends AbstractBasePresenter<SaveCommodityDetailsInfoView> {

    private RemoteSaveCommodityDetailsInfoSource mRemoteSaveCommodityDetailsInfoSource;

    public SaveCommodityDetailsInfoPresenter(SaveCommodityDetailsInfoView tView) {
        super(tView);
        mRemoteSaveCommodityDetailsInfoSource = new RemoteSaveCommodityDetailsInfoSource();
    }

    public void saveCommodityDetailsInfo(Map<String, String> options) {
        mRemoteSaveCommodityDetailsInfoSource.saveCommodityDetailsInfo(options, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                if (view != null) {
                    // Any result other than "success" reaches onFailure with the model's error
                    // text, as does an unavailable source below.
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
