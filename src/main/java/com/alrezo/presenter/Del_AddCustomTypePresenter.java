/*
 * Sends requests to delete or add a custom type through a remote source and turns each reply into
 * a call on the view. The view reference lives in a field that detachPresenter clears, and every
 * callback checks it for null first, so a reply arriving after detach is dropped. Both operations
 * report errors through the same Del_AddCustomTypeFail method, so that call alone does not tell
 * the view which request failed.
 */
package com.alrezo.presenter;

import com.alrezo.contract.Del_AddCustomTypeView;
import com.alrezo.model.bean.AddCustomModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteDel_AddCustomTypeSource;

public class Del_AddCustomTypePresenter extends BasePresenter<Del_AddCustomTypeView> {

    /**
     * Set by the constructor and nulled by detachPresenter; callbacks read it when the reply
     * arrives, not when the request was sent.
     */
    private Del_AddCustomTypeView mDel_addCustomTypeView;

    private RemoteDel_AddCustomTypeSource mRemoteDel_addCustomTypeSource;

    public Del_AddCustomTypePresenter(Del_AddCustomTypeView view) {
        mDel_addCustomTypeView = view;
        attachPresenter(mDel_addCustomTypeView);

        mRemoteDel_addCustomTypeSource = new RemoteDel_AddCustomTypeSource();
    }

    public void delCustomType(int merchantID, String typeID) {
        mRemoteDel_addCustomTypeSource.delCustomType(merchantID, typeID, new MyBaseCallback<BaseModel>(){

            @Override
            public void onLoaded(BaseModel model) {
                if (mDel_addCustomTypeView != null) {
                    // A reply counts as successful only when getResult() equals "success" exactly,
                    // case included; any other value goes to the failure path with getError().
                    // getResult() must not be null here, because equals is called on it.
                    if (model.getResult().equals("success")) {
                        mDel_addCustomTypeView.DelCustomTypeSuccess(model);
                    } else {
                        mDel_addCustomTypeView.Del_AddCustomTypeFail(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (mDel_addCustomTypeView != null) {
                    mDel_addCustomTypeView.Del_AddCustomTypeFail(errorMessage);
                }
            }
        });
    }

    public void addCustomType(int merchantID, String typeID, String parent, String name, String sort, String isShow) {
        mRemoteDel_addCustomTypeSource.addCustomType(merchantID, typeID, parent, name, sort, isShow, new MyBaseCallback<AddCustomModel>() {
            @Override
            public void onLoaded(AddCustomModel model) {
                if (mDel_addCustomTypeView != null) {
                    if (model.getResult().equals("success")) {
                        mDel_addCustomTypeView.AddCustomTypeSuccess(model);
                    } else {
                        mDel_addCustomTypeView.Del_AddCustomTypeFail(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (mDel_addCustomTypeView != null) {
                    mDel_addCustomTypeView.Del_AddCustomTypeFail(errorMessage);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        mDel_addCustomTypeView = null;
    }
}
