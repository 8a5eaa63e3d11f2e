/*
 * Requests goods system types from a remote source, passing an exclusion string of type IDs and a
 * parent value through unchanged, and reports the result to a view. The view is stored at
 * construction and cleared by detachPresenter. Both callback branches check it for null, so
 * responses after detaching are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GoodsSystemTypeView;
import com.alrezo.model.bean.GoodsSystemModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGoodsSystemTypeSource;

public class GoodsSystemTypePresenter extends BasePresenter<GoodsSystemTypeView> {

    private GoodsSystemTypeView mGoodsSystemTypeView;
    private RemoteGoodsSystemTypeSource mRemoteGoodsSystemTypeSource;

    public GoodsSystemTypePresenter(GoodsSystemTypeView goodsSystemTypeView) {
        mGoodsSystemTypeView = goodsSystemTypeView;
        attachPresenter(mGoodsSystemTypeView);
        mRemoteGoodsSystemTypeSource = new RemoteGoodsSystemTypeSource();
    }

    public void getGoodsSystemType(String isNotTypeIDs,String parent) {
        mRemoteGoodsSystemTypeSource.getGoodsSystemType(isNotTypeIDs,parent, new MyBaseCallback<GoodsSystemModel>() {
            @Override
            public void onLoaded(GoodsSystemModel model) {
                if (mGoodsSystemTypeView != null) {
                    // Every result other than "success" goes to the fail method with the model's
                    // error text.
                    if (model.getResult().equals("success")) {
                        mGoodsSystemTypeView.getGoodsSystemTypeSuccess(model);
                    } else {
                        mGoodsSystemTypeView.getGoodsSystemTypeFail(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mGoodsSystemTypeView != null) {
                    // A source-level error string reaches the same fail method as a
                    // server-reported failure.
                    mGoodsSystemTypeView.getGoodsSystemTypeFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        mGoodsSystemTypeView = null;
    }
}
