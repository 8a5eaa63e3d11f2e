/*
 * Deletes or adds a custom goods type through RemoteDel_AddCustomTypeSource and reports the
 * outcome to a Del_AddCustomTypeView. The two operations have separate success methods:
 * DelCustomTypeSuccess receives a BaseModel and AddCustomTypeSuccess receives an AddCustomModel.
 * Failures of either operation all go to the one shared Del_AddCustomTypeFail method. Each
 * callback checks the view field, which detachPresenter clears. It then treats a result equal to
 * "success" as success, and anything else, or an unavailable response, as failure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.Del_AddCustomTypeView;
import com.alrezo.tornado.model.bean.AddCustomModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteDel_AddCustomTypeSource;

public class Del_AddCustomTypePresenter extends BasePresenter<Del_AddCustomTypeView> {

    private Del_AddCustomTypeView mDel_addCustomTypeView;

    private RemoteDel_AddCustomTypeSource mRemoteDel_addCustomTypeSource;


    public Del_AddCustomTypePresenter(Del_AddCustomTypeView del_addCustomTypeView) {
        this.mDel_addCustomTypeView = del_addCustomTypeView;

        attachPresenter(del_addCustomTypeView);

        mRemoteDel_addCustomTypeSource = new RemoteDel_AddCustomTypeSource();
    }

    @Override
    public void detachPresenter() {

        mDel_addCustomTypeView = null;
    }


    /**
     * ID and TypeID are forwarded unchanged; on success the view receives the BaseModel the source
     * returned.
     */
    public void delCustomType(int ID, String TypeID) {
        mRemoteDel_addCustomTypeSource.delCustomType(ID, TypeID, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel result) {

                if (null != mDel_addCustomTypeView) {

                    if (result.getResult().equals("success")) {

                        mDel_addCustomTypeView.DelCustomTypeSuccess(result);
                    } else {

                        // The same fail method is used by addCustomType, so the message alone
                        // carries which operation failed.
                        mDel_addCustomTypeView.Del_AddCustomTypeFail(result.getError());
                    }

                }
            }

            @Override
            public void onNotAvailable(String error) {

                if (null != mDel_addCustomTypeView) {

                    mDel_addCustomTypeView.Del_AddCustomTypeFail(error);

                }
            }
        });
    }


    /**
     * All six values are forwarded in order; SortID and IsDisplay are passed as strings exactly as
     * given.
     */
    public void addCustomType(int ID, String TypeID, String ParentID , String Name ,String SortID ,String IsDisplay) {

        mRemoteDel_addCustomTypeSource.addCustomType(ID, TypeID, ParentID ,Name ,SortID ,IsDisplay, new MyBaseCallback<AddCustomModel>() {
            @Override
            public void onLoaded(AddCustomModel result) {

                if (null != mDel_addCustomTypeView) {

                    if (result.getResult().equals("success")) {

                        // Unlike the delete path, the view here receives an AddCustomModel rather
                        // than a plain BaseModel.
                        mDel_addCustomTypeView.AddCustomTypeSuccess(result);

                    } else {

                        mDel_addCustomTypeView.Del_AddCustomTypeFail(result.getError());
                    }

                }
            }

            @Override
            public void onNotAvailable(String error) {

                if (null != mDel_addCustomTypeView) {

                    mDel_addCustomTypeView.Del_AddCustomTypeFail(error);
                }
            }
        });
    }
}
