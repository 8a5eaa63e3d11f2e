/*
 * Fetches one page of news details for a user and merchant, filtered by state, and hands the reply
 * to the view. The constructor stores the view, attaches it with attachPresenter and creates the
 * remote source. The stored view is checked in each callback and cleared by detachPresenter, so
 * replies after detaching are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.NewsDetailView;
import com.alrezo.model.bean.MyNewsDetailModel;
import com.alrezo.model.source.remoteSource.RemoteNewsDetailSource;
import com.alrezo.model.source.sourceInterface.NewsDetailSource;

public class NewsDetailPresenter extends BasePresenter<NewsDetailView> {
    private NewsDetailView newsDetailView;
    private RemoteNewsDetailSource remoteNewsDetailSource;

    public NewsDetailPresenter(NewsDetailView newsDetailView) {
        this.newsDetailView = newsDetailView;
        attachPresenter(this.newsDetailView);
        remoteNewsDetailSource = new RemoteNewsDetailSource();
    }

    /**
     * All four arguments go to the source unchanged, and the reply comes back later through the
     * callback.
     */
    public void getMyNewsDetail(int userID, int merchantID, int state, int page) {
        this.remoteNewsDetailSource.getMyNewsDetail(userID, merchantID, state, page, new NewsDetailSource.NewsDetailCallback() {
            public void onLoaded(MyNewsDetailModel myNewsDetailModel) {
                if (NewsDetailPresenter.this.newsDetailView != null) {
                    // Only "success" and "fail" are handled. A reply with any other result text
                    // calls neither view method, so the view gets no response for it.
                    if (myNewsDetailModel.getResult().equals("success")) {
                        NewsDetailPresenter.this.newsDetailView.getNewsDetailSuccess(myNewsDetailModel);
                    } else if (myNewsDetailModel.getResult().equals("fail")) {
                        NewsDetailPresenter.this.newsDetailView.getNewsDetailFail(myNewsDetailModel.getError());
                    }
                }
            }

            // A transport failure goes to the same fail method as a "fail" result.
            public void onNotAvailable(String error) {
                if (NewsDetailPresenter.this.newsDetailView != null) {
                    NewsDetailPresenter.this.newsDetailView.getNewsDetailFail(error);
                }
            }
        });
    }

    public void detachPresenter() {
        this.newsDetailView = null;
    }
}
