/*
 * Sends like requests for three kinds of target through a RemoteLikeSource and reports the outcome
 * to a LikeView. Each public method passes the two ids to the matching remote call with its own
 * callback. That callback checks the returned result string and either notifies the view or shows
 * a toast, and on a transport error it calls likeFail. The view is stored in the constructor and
 * cleared by detachPresenter, and every callback checks it first, so replies that arrive after
 * detach are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.LikeView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteLikeSource;
import com.alrezo.model.source.sourceInterface.LikeSource;
import com.alrezo.utils.ToastUtil;

/**
 * Description： 点赞presenter
 */

public class LikePresenter extends BasePresenter<LikeView>{
    /**
     * View that receives like results; it is null once detachPresenter has run, which is what
     * every callback tests.
     */
    private LikeView likeView;
    private RemoteLikeSource remoteLikeSource;

    public LikePresenter(LikeView likeView) {
        this.likeView = likeView;
        attachPresenter(this.likeView);
        remoteLikeSource = new RemoteLikeSource();
    }

    /**
     * On success this hands the view the result string itself, so likeSuccess receives "success"
     * here rather than the content that like_thedynamic and like_article pass.
     */
    public void like_news(int uerID, int keyID) {
        remoteLikeSource.like_news(uerID, keyID, new LikeSource.LikeCallback() {
            @Override
            public void onLikeLoaded(BaseModel baseModel) {
                if (likeView==null){
                    return;
                }else {
                    if (baseModel.getResult().equals("success")){
                        likeView.likeSuccess(baseModel.getResult());
                    }else if(baseModel.getResult().equals("fail")){
                        ToastUtil.showToast(baseModel.getError());
                    }
                }
            }

            @Override
            public void onLikeNotAvailable(String error) {
                if (likeView==null){
                    return;
                }else {
                    likeView.likeFail(error);
                }
            }
        });
    }

    public void like_thedynamic(int uerID, int keyID) {
        remoteLikeSource.like_thedynamic(uerID, keyID, new LikeSource.LikeCallback() {
            @Override
            public void onLikeLoaded(BaseModel baseModel) {
                if (likeView==null){
                    return;
                }else {
                    if (baseModel.getResult().equals("success")){
                        likeView.likeSuccess(baseModel.getContent());
                    }else if(baseModel.getResult().equals("fail")){
                        ToastUtil.showToast(baseModel.getError());
                    }
                }
            }

            @Override
            public void onLikeNotAvailable(String error) {
                if (likeView==null){
                    return;
                }else {
                    likeView.likeFail(error);
                }
            }
        });
    }

    /**
     * This calls like_article on the remote source, and the success path passes getContent(),
     * the same as like_thedynamic above.
     */
    public void like_article(int uerID, int keyID) {
        remoteLikeSource.like_article(uerID, keyID, new LikeSource.LikeCallback() {
            @Override
            public void onLikeLoaded(BaseModel baseModel) {
                if (likeView==null){
                    return;
                }else {
                    if (baseModel.getResult().equals("success")){
                        likeView.likeSuccess(baseModel.getContent());
                    }else if(baseModel.getResult().equals("fail")){
                        ToastUtil.showToast(baseModel.getError());
                    }
                }
            }

            @Override
            public void onLikeNotAvailable(String error) {
                if (likeView==null){
                    return;
                }else {
                    likeView.likeFail(error);
                }
            }
        });
    }
    @Override
    public void detachPresenter() {
        // Clearing the view turns every pending callback into a no-op through its null check.
        likeView=null;
    }
}
