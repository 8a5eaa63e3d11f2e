/*
 * Loads the group list for a goods ID and tag and reports it to a CanTuanListView through that
 * view's own success and error methods. The constructor stores the view in its own field, attaches
 * it to the base presenter and creates the remote source. Both callbacks read only
 * mCanTuanListView, which detachPresenter clears.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.CanTuanListView;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetCanTuanListSource;
import com.alrezo.tornado.model.source.sourceInterface.GetCanTuanListSource;

public class GetCanTuanListPresenter extends BasePresenter<CanTuanListView> {

    private RemoteGetCanTuanListSource mRemoteGetCanTuanListSource;
    /**
     * Local copy of the view that the callbacks test, kept apart from whatever attachPresenter
     * stores.
     */
    private CanTuanListView mCanTuanListView;
    public GetCanTuanListPresenter(CanTuanListView canTuanListView){
        this.mCanTuanListView = canTuanListView;
        this.attachPresenter(canTuanListView);
        mRemoteGetCanTuanListSource = new RemoteGetCanTuanListSource();
    }
    public void getCanTuanList(int goodsID,int tag){
        mRemoteGetCanTuanListSource.getCanTuanList(goodsID, tag, new GetCanTuanListSource.GetCanTuanListSourceCallback() {
            @Override
            public void onLoaded(GroupListBean groupListBean) {
                if (mCanTuanListView != null){
                   // The result field is read directly; only an exact "success" counts, and
                   // anything else passes groupListBean.error on.
                   if (groupListBean.result.equals("success")){
                       mCanTuanListView.getCanTuanListSuccess(groupListBean);
                   } else {
                       mCanTuanListView.getCanTuanListError(groupListBean.error);
                   }
                }
            }

            @Override
            public void onNotAvailable(String throwException) {
                if (mCanTuanListView != null){
                    mCanTuanListView.getCanTuanListError(throwException);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Nulling this field is what silences later callbacks, since both callback paths test it
        // before calling the view.
        mCanTuanListView=null;
    }
}
