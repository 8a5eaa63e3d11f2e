/*
 * Fetches a merchant's custom type data under a given parent and delivers it to a CustomTypeView.
 * The call goes through RemoteCustomTypeSource with a MyBaseCallback typed to GoodsCustomModel. A
 * "success" result reaches getCustomTypeSuccess, and any other result or a not-available error
 * reaches getCustomTypeFail. detachPresenter nulls the view, which turns both callbacks into
 * no-ops.
 */
package com.alrezo.presenter;

import com.alrezo.contract.CustomTypeView;
import com.alrezo.model.bean.GoodsCustomModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteCustomTypeSource;

public class CustomTypePresenter extends BasePresenter<CustomTypeView> {
    private RemoteCustomTypeSource mRemoteCustomTypeSource;
    private CustomTypeView mCustomTypeView;

    public CustomTypePresenter(CustomTypeView customTypeView) {
        mCustomTypeView = customTypeView;
        attachPresenter(mCustomTypeView);
        mRemoteCustomTypeSource = new RemoteCustomTypeSource();
    }

    /**
     * parent is passed through unchanged as a String; how an empty or null value is handled is
     * left to the source.
     */
    public void getCustomType(int merchantID, String parent) {
        mRemoteCustomTypeSource.getCustomType(merchantID, parent, new MyBaseCallback<GoodsCustomModel>() {

            @Override
            public void onLoaded(GoodsCustomModel model) {
                if (mCustomTypeView != null) {
                    if (model.getResult().equals("success")) {
                        mCustomTypeView.getCustomTypeSuccess(model);
                    } else {
                        mCustomTypeView.getCustomTypeFail(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mCustomTypeView != null) {
                    mCustomTypeView.getCustomTypeFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        mCustomTypeView = null;
    }

}
