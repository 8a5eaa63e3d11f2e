/*
 * Loads a user's news detail page through RemoteNewsDetailSource and hands the outcome to
 * NewsDetailView. The constructor attaches the view and creates the source. getMyNewsDetail starts
 * the request, and its callback picks a success or failure method on the view. detachPresenter
 * clears the presenter's own view reference, so later callbacks do nothing.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.NewsDetailView;
import com.alrezo.tornado.model.bean.MyNewsDetailModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteNewsDetailSource;
import com.alrezo.tornado.model.source.sourceInterface.NewsDetailSource;

public class NewsDetailPresenter extends BasePresenter<NewsDetailView> {
    /**
     * The presenter's own copy of the view, checked for null in both callbacks. detachPresenter
     * clears only this field.
     */
    private NewsDetailView newsDetailView;

    private RemoteNewsDetailSource remoteNewsDetailSource;

    public NewsDetailPresenter(NewsDetailView newsDetailView) {
        this.newsDetailView = newsDetailView;
        this.attachPresenter(newsDetailView);
        remoteNewsDetailSource = new RemoteNewsDetailSource();
    }

    public void getMyNewsDetail(int userID, int merchantID, int state, int page) {
        remoteNewsDetailSource.getMyNewsDetail(userID, merchantID, state, page, new NewsDetailSource.NewsDetailCallback() {
            @Override
            public void onLoaded(MyNewsDetailModel myNewsDetailModel) {
                if (newsDetailView != null) {
                    // A result other than "success" or "fail" produces no view call at all.
                    if (myNewsDetailModel.getResult().equals("success")) {
                        newsDetailView.getNewsDetailSuccess(myNewsDetailModel);
                    } else if (myNewsDetailModel.getResult().equals("fail")) {
                        newsDetailView.getNewsDetailFail(myNewsDetailModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (newsDetailView != null) {
                    newsDetailView.getNewsDetailFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.newsDetailView = null;
    }
}
