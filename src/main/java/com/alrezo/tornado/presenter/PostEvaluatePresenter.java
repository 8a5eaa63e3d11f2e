/*
 * Submits an order evaluation with three scores, an anonymity flag, text, images and an evaluation
 * type, and reports the outcome to PostEvaluateView. createSource supplies the remote source, and
 * postEvaluate forwards every argument to it unchanged. The callback calls onSuccess for a
 * "success" result and onFailure otherwise. The public int constants give names to the codes 0 to
 * 5, but postEvaluate takes a plain int and does not check it against them.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.PostEvaluateView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemotePostEvaluateSource;

public class PostEvaluatePresenter extends AbstractBaseSourcePresenter<PostEvaluateView, RemotePostEvaluateSource> {
    /**
     * 系统默认评价
     */
    public static final int SYSTEM_EVALUATE = 0;
    /**
     * 首次评价
     */
    public static final int FIRST_EVALUATE = 1;
    /**
     * 追加评价
     */
    public static final int ADDTO_EVALUATE = 2;

    public static final int SELLER_EVALUATE = 3;
    /**
     * 浏览买家评价
     */
    public static final int VIEW_EVALUATE_BUYER = 4;
    /**
     * 浏览卖家评价
     */
    public static final int VIEW_EVALUATE_SELLER = 5;

    public PostEvaluatePresenter(PostEvaluateView postEvaluateView) {
        super(postEvaluateView);
    }

    @Override
    protected RemotePostEvaluateSource createSource() {
        return new RemotePostEvaluateSource();
    }

    public void postEvaluate(String orderNo, int describeScore, int logisticsScore, int serviceScore, int isAnonymous, String evaluateContent, String evaluateImages, int evaluateType) {
        // Scores and isAnonymous are passed as given with no range check, so any bounds are left
        // to the source or the server.
        source.postEvaluate(orderNo, describeScore, logisticsScore, serviceScore, isAnonymous, evaluateContent, evaluateImages, evaluateType, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (view != null) {
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
