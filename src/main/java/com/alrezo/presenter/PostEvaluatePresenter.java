/*
 * Submits an order review and reports the outcome to a PostEvaluateView. postEvaluate hands all
 * review fields to RemotePostEvaluateSource. Its callback sends a "success" result to
 * postEvaluateSuccess, and any other result or a transport error to postEvaluateFail, but only
 * while the view is still attached.
 */
package com.alrezo.presenter;

import com.alrezo.contract.PostEvaluateView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemotePostEvaluateSource;
import com.alrezo.model.source.sourceInterface.PostEvaluateSource;

public class PostEvaluatePresenter extends BasePresenter<PostEvaluateView> {

    /**
     * postEvaluate takes reviewType as a String and never reads these int constants itself.
     */
    public static final int FIRST_EVALUATE = 1;
    public static final int ADDTO_EVALUATE = 2;
    public static final int SELLER_EVALUATE = 3;

    private PostEvaluateView postEvaluateView;
    private RemotePostEvaluateSource remotePostEvaluateSource;

    public PostEvaluatePresenter(PostEvaluateView postEvaluateView) {
        this.postEvaluateView = postEvaluateView;
        this.attachPresenter(postEvaluateView);
        this.remotePostEvaluateSource = new RemotePostEvaluateSource();
    }

    /**
     * Every argument is forwarded unchanged and unchecked, so null or empty values reach the
     * source as given.
     */
    public void postEvaluate(String orderID, String descripLevel, String speedLevel,
                             String seriviceLevel, String anonymous, String content,
                             String imgUrl, String reviewType) {
        remotePostEvaluateSource.postEvaluate(orderID, descripLevel, speedLevel, seriviceLevel, anonymous, content, imgUrl, reviewType,
                new PostEvaluateSource.PostEvaluateSourceCallback() {
                    @Override
                    public void onLoaded(BaseModel baseModel) {
                        if (postEvaluateView != null) {
                            // Only the exact, case-sensitive "success" counts; any other result
                            // sends getError() to postEvaluateFail.
                            if (baseModel.getResult().equals("success")) {
                                postEvaluateView.postEvaluateSuccess(baseModel);
                            } else {
                                postEvaluateView.postEvaluateFail(baseModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onNotAvailable(String error) {
                        if (postEvaluateView != null) {
                            postEvaluateView.postEvaluateFail(error);
                        }
                    }
                });
    }

    /**
     * With the field set to null, both callback branches skip the view.
     */
    @Override
    public void detachPresenter() {
        this.postEvaluateView = null;
    }
}
