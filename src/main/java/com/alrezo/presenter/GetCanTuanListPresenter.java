/*
 * Loads a list for one goods ID from RemoteGetCanTuanListSource and routes the answer to a
 * CanTuanListView. The constructor keeps the view in its own field, passes it to attachPresenter
 * and builds the source. getCanTuanList then sends the request with an anonymous callback that
 * reads that shared field when the reply arrives. detachPresenter clears the field, so any reply
 * that comes after detaching is dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.CanTuanListView;
import com.alrezo.model.bean.GroupListBean;
import com.alrezo.model.source.remoteSource.RemoteGetCanTuanListSource;
import com.alrezo.model.source.sourceInterface.GetCanTuanListSource;

public class GetCanTuanListPresenter extends BasePresenter<CanTuanListView> {

    private CanTuanListView mCanTuanListView;
    private RemoteGetCanTuanListSource mRemoteGetCanTuanListSource;

    public GetCanTuanListPresenter(CanTuanListView canTuanListView){
        mCanTuanListView = canTuanListView;
        attachPresenter(mCanTuanListView);
        mRemoteGetCanTuanListSource = new RemoteGetCanTuanListSource();
    }

    public void getCanTuanList(int goodsID){
        mRemoteGetCanTuanListSource.getCanTuanList(goodsID, new GetCanTuanListSource.GetCanTuanListSourceCallback() {
            @Override
            public void onLoaded(GroupListBean groupListBean) {
                if (mCanTuanListView != null){
                    // Only a result exactly equal to "success" counts as success; any other value
                    // sends the bean's error string to the failure method.
                    if (groupListBean.result.equals("success")){
                        mCanTuanListView.getCanTuanListSuccess(groupListBean);
                    }else {
                        mCanTuanListView.getCanTuanListError(groupListBean.error);
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mCanTuanListView != null){
                    mCanTuanListView.getCanTuanListError(error);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        this.mCanTuanListView = null;
    }
}
