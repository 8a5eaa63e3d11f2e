/*
 * Publishes goods for a merchant through RemoteReleaseGoodsSource and reports the reply to the
 * view. ReleaseGoodsSuccess gets the model when the result is "success"; ReleaseGoodsFail gets the
 * error otherwise, or when the source is unavailable.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ReleaseGoodsView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteReleaseGoodsSource;
import com.alrezo.tornado.model.source.sourceInterface.ReleaseGoodsSource;

public class ReleaseGoodsPresenter extends BasePresenter<ReleaseGoodsView> {

    private RemoteReleaseGoodsSource remoteReleaseGoodsSource;
    private ReleaseGoodsView releaseGoodsView;

    public ReleaseGoodsPresenter(ReleaseGoodsView releaseGoodsView) {
        this.releaseGoodsView = releaseGoodsView;
        attachPresenter(releaseGoodsView);

        remoteReleaseGoodsSource = new RemoteReleaseGoodsSource();
    }

    /**
     * goodsModelList is a single string passed to the source unchanged; this class neither builds
     * nor checks it.
     */
    public void releaseGoods(int merchantID, String goodsModelList) {
        remoteReleaseGoodsSource.releaseGoods(merchantID, goodsModelList, new ReleaseGoodsSource.ReleaseGoodsSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if(null != releaseGoodsView){
                    if(baseModel.getResult().equals("success")){
                        releaseGoodsView.ReleaseGoodsSuccess(baseModel);
                    }else {
                        releaseGoodsView.ReleaseGoodsFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if(null != releaseGoodsView){
                    releaseGoodsView.ReleaseGoodsFail(error);
                }
            }
        });
    }

    /**
     * Nulling the view turns the callbacks above into no-ops for replies that arrive later.
     */
    @Override
    public void detachPresenter() {
        releaseGoodsView = null;
    }
}
