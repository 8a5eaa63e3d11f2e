/*
 * Sends a collect request for one commodity with a delFlag value through the remote source and
 * reports the result to a GoodsCollectView. The base class holds the view, and this class creates
 * and keeps its own source in the constructor.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GoodsCollectView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGoodsCollectSource;

public class GoodsCollectPresenter extends AbstractBasePresenter<GoodsCollectView> {
    /**
     * Public int codes -1, 0 and 1, named for query, collect and un-collect. goodsCollect forwards
     * whatever delFlag it receives without checking it against these codes.
     */
    public static final int QUERY = -1, COLLECT = 0, UN_COLLECT = 1;
    private RemoteGoodsCollectSource mSource;

    public GoodsCollectPresenter(GoodsCollectView tView) {
        super(tView);
        mSource = new RemoteGoodsCollectSource();
    }

    /**
     * 收藏商品
     *
     * @param commodityDetailsKeyID 商品ID
     */
    public void goodsCollect(int commodityDetailsKeyID, int delFlag) {
        // An exact "success" calls onSuccess with the whole BaseModel; any other result sends
        // getError() to onFailure.
        mSource.goodsCollect(commodityDetailsKeyID, delFlag, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel mResponse) {
                if (view != null) {
                    if (mResponse.getResult().equals("success")) {
                        view.onSuccess(mResponse);
                    } else {
                        view.onFailure(mResponse.getError());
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
