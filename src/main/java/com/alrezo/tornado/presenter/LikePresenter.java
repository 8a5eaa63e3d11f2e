/*
 * Sends three kinds of like request (news, dynamic post and article) through one RemoteLikeSource
 * and relays each outcome to the LikeView. All three use the same callback shape. A loaded model
 * whose result is "success" goes to likeSuccess, "fail" shows the server error through ToastUtil,
 * and a source failure goes to likeFail. Every callback checks likeView first, so once
 * detachPresenter nulls it, later responses are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.LikeView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteLikeSource;
import com.alrezo.tornado.model.source.sourceInterface.LikeSource;
import com.alrezo.tornado.utils.ToastUtil;

public class LikePresenter extends BasePresenter<LikeView> {
    private RemoteLikeSource remoteLikeSource;
    /**
     * Every callback below reads this field, so clearing it in detachPresenter is what silences
     * them.
     */
    private LikeView likeView;


    public LikePresenter(LikeView view) {
        likeView = view;
        attachPresenter(view);
        remoteLikeSource = new RemoteLikeSource();
    }
    //点赞资讯
    public void like_news(int uerID, int keyID) {
        // A result other than exactly "success" or "fail" matches neither branch, and nothing is
        // shown.
        remoteLikeSource.like_news(uerID, keyID, new LikeSource.LikeCallback() {
            @Override
            public void onLikeLoaded(BaseModel baseModel) {
                if (likeView != null) {
                    if (baseModel.getResult().equals("success")) {
                        likeView.likeSuccess(baseModel.getResult());
                    } else if (baseModel.getResult().equals("fail")) {
                        // A "fail" result is reported only as a toast, and likeFail is not called
                        // for it.
                        ToastUtil.showToast(baseModel.getError());
                    }
                }
            }

            @Override
            public void onLikeNotAvailable(String s) {
                if (likeView != null) {
                    // A source-level failure, unlike a "fail" result, reaches the view through
                    // likeFail with the source's message.
                    likeView.likeFail(s);
                }
            }
        });
    }

    //点赞动态
    public void like_thedynamic(int uerID, int keyID) {
        // Same flow as like_news, except that on success likeSuccess receives the model's content.
        remoteLikeSource.like_thedynamic(uerID, keyID, new LikeSource.LikeCallback() {
            @Override
            public void onLikeLoaded(BaseModel baseModel) {
                if (likeView != null) {
                    if (baseModel.getResult().equals("success")) {
                        likeView.likeSuccess(baseModel.getContent());
                    } else if (baseModel.getResult().equals("fail")) {
                        ToastUtil.showToast(baseModel.getError());
                    }
                }
            }

            @Override
            public void onLikeNotAvailable(String s) {
                if (likeView != null) {
                    likeView.likeFail(s);
                }
            }
        });
    }

    //点赞文章
    public void like_article(int uerID, int keyID) {
        // Same flow as like_thedynamic, including passing the content on success; only the remote
        // call differs.
        remoteLikeSource.like_article(uerID, keyID, new LikeSource.LikeCallback() {
            @Override
            public void onLikeLoaded(BaseModel baseModel) {
                if (likeView != null) {
                    if (baseModel.getResult().equals("success")) {
                        likeView.likeSuccess(baseModel.getContent());
                    } else if (baseModel.getResult().equals("fail")) {
                        ToastUtil.showToast(baseModel.getError());
                    }
                }
            }

            @Override
            public void onLikeNotAvailable(String s) {
                if (likeView != null) {
                    likeView.likeFail(s);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        likeView = null;
    }
}
