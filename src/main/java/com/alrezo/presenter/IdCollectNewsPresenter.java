/*
 * Sends a request to collect a news item by its ID and merchant ID and passes the outcome to the
 * view. The constructor stores the view, gives it to the base class and creates the remote source.
 * IdCollectNews hands the four ints to the source with a callback. A "success" result reaches
 * idCollectNewsSuccess; any other result, and any error delivered through
 * oIdCollectNewsNotAvailable, reaches idCollectNewsFail. Both callbacks check the view field
 * first, which detachPresenter sets to null.
 */
package com.alrezo.presenter;

import com.alrezo.contract.IdCollectNewsView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteIdCollectSource;
import com.alrezo.model.source.sourceInterface.IdCollectSource;

/**
 * Function 会员体系 根据资讯ID收藏资讯数据
 */

public class IdCollectNewsPresenter extends BasePresenter<IdCollectNewsView> {
    private IdCollectNewsView idCollectNewsView;
    private RemoteIdCollectSource remoteIdCollectSource;

    public IdCollectNewsPresenter(IdCollectNewsView idCollectNewsView) {
        this.idCollectNewsView = idCollectNewsView;
        attachPresenter(this.idCollectNewsView);
        remoteIdCollectSource = new RemoteIdCollectSource();
    }

    /**
     * Function 会员体系 根据资讯ID收藏资讯数据
     */

    public void IdCollectNews(int UserID, int NewsID, int MerchantID, int DelFlag) {
        remoteIdCollectSource.idCollectNews(UserID, NewsID, MerchantID, DelFlag, new IdCollectSource.IdCollectNewsCallback() {
            @Override
            public void onIdCollectNewsLoaded(BaseModel baseModel) {
                if (null != idCollectNewsView) {
                    // Only the exact string "success" counts; other results pass the model's error
                    // text on instead of the model.
                    if (baseModel.getResult().equals("success")) {
                        idCollectNewsView.idCollectNewsSuccess(baseModel);
                    } else {
                        idCollectNewsView.idCollectNewsFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void oIdCollectNewsNotAvailable(String error) {
                if (null != idCollectNewsView) {
                    idCollectNewsView.idCollectNewsFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        idCollectNewsView = null;
    }
}
