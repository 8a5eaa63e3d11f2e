/*
 * Loads one page of a live list for the given user, teacher and state filters and hands the
 * LiveListBean to LiveListView. A result that is not exactly "success" sends the bean's error text
 * to getLiveListFail, and a source failure sends the source's message to the same method.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.LiveListView;
import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.model.source.remoteSource.RemoteLiveListSource;
import com.alrezo.tornado.model.source.sourceInterface.LiveListSource;

public class LiveListPresenter extends BasePresenter<LiveListView> {

    private LiveListView liveListView;
    private RemoteLiveListSource remoteLiveListSource;

    public LiveListPresenter(LiveListView view) {
        liveListView = view;
        attachPresenter(liveListView);
        remoteLiveListSource = new RemoteLiveListSource();
    }

    public void getLiveList(int userID, int teacherID, int states, int page) {
        // The four arguments go to the source in the same order and are not checked here. A
        // callback that arrives after detachPresenter finds the view null and is dropped.
        remoteLiveListSource.getLiveList(userID, teacherID, states, page, new LiveListSource.LiveListSourceCallback() {
            @Override
            public void onLoaded(LiveListBean liveListBean) {
                if (liveListView != null) {
                    if (liveListBean.result.equals("success")) {
                        liveListView.getLiveListSuccess(liveListBean);
                    } else {
                        liveListView.getLiveListFail(liveListBean.error);
                    }
                }
            }

            @Override
            public void onNotAvailable(String s) {
                if (liveListView != null) {
                    liveListView.getLiveListFail(s);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        liveListView = null;
    }
}
