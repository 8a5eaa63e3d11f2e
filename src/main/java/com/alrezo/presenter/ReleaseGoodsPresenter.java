/*
 * Publishes a merchant's goods listing and reports the outcome to a ReleaseGoodsView. releaseGoods
 * sends the merchant id and an entity given as a String to RemoteReleaseGoodsSource. A "success"
 * reply goes to ReleaseGoodsSuccess, and any other result or a transport error goes to
 * ReleaseGoodsFail, while the view field is still set.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ReleaseGoodsView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteReleaseGoodsSource;
import com.alrezo.model.source.sourceInterface.ReleaseGoodsSource;

public class ReleaseGoodsPresenter extends BasePresenter<ReleaseGoodsView> {

    private ReleaseGoodsView releaseGoodsView;

    private RemoteReleaseGoodsSource remoteReleaseGoodsSource;
    public ReleaseGoodsPresenter(ReleaseGoodsView releaseGoodsView) {
        this.releaseGoodsView = releaseGoodsView;
        this.attachPresenter(releaseGoodsView);
        this.remoteReleaseGoodsSource = new RemoteReleaseGoodsSource();
    }


    /**
     * releaseWareEntityOb is forwarded as given; this method neither builds nor checks its
     * contents.
     */
    public void releaseGoods(int merchantID, String releaseWareEntityOb){
        remoteReleaseGoodsSource.releaseGoods(merchantID, releaseWareEntityOb, new ReleaseGoodsSource.ReleaseGoodsSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if( releaseGoodsView != null ) {
                    if(baseModel.getResult().equals("success")) {
                        releaseGoodsView.ReleaseGoodsSuccess(baseModel);
                    } else {
                        releaseGoodsView.ReleaseGoodsFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if( releaseGoodsView != null ) {
                    releaseGoodsView.ReleaseGoodsFail(error);
                }
            }
        });
    }


    /**
     * After this, both callback branches skip the view, so a reply that arrives later is
     * discarded.
     */
    @Override
    public void detachPresenter() {
        this.releaseGoodsView = null;
    }
}
