/*
 * Loads one page of a live-stream list from RemoteLiveListSource and forwards it to a
 * LiveListView. getLiveList passes the user, teacher, state and page values straight through to
 * the source. Its callback routes a "success" result to getLiveListSuccess, and any other result
 * or a transport failure to getLiveListFail. detachPresenter clears the view so that late replies
 * are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.LiveListView;
import com.alrezo.model.bean.LiveListBean;
import com.alrezo.model.source.remoteSource.RemoteLiveListSource;
import com.alrezo.model.source.sourceInterface.LiveListSource;

/**
 * des:直播列表Presenter
 */

public class LiveListPresenter extends BasePresenter<LiveListView> {
    private LiveListView liveListView;
    private RemoteLiveListSource remoteLiveListSource;

    public LiveListPresenter(LiveListView liveListView) {
        this.liveListView = liveListView;
        attachPresenter(this.liveListView);
        remoteLiveListSource = new RemoteLiveListSource();
    }

    /**
     * The presenter keeps no paging state, so the caller must track which page to ask for next.
     */
    public void getLiveList(int userID, int teacherID,int states , int page){
        remoteLiveListSource.getLiveList(userID, teacherID,states,page, new LiveListSource.LiveListSourceCallback() {
            @Override
            public void onLoaded(LiveListBean liveListBean) {
                if (liveListView==null){
                    return;
                }else {
                    // Any result other than "success" counts as failure, and the bean's error
                    // field is the text the view sees.
                    if (liveListBean.result.equals("success")){
                        liveListView.getLiveListSuccess(liveListBean);
                    }else {
                        liveListView.getLiveListFail(liveListBean.error);
                    }
                }

            }

            @Override
            public void onNotAvailable(String error) {
                if (liveListView==null){
                    return;
                }else {
                    liveListView.getLiveListFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        liveListView=null;
    }
}
