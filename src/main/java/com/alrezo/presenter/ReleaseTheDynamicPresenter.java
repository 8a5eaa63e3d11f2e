/*
 * Sends a request to publish a post (text, image, location, plus order, merchant and goods ids)
 * through a remote source and reports the outcome to a view. The constructor stores the view,
 * registers it with attachPresenter and creates the source. releaseTheDynamic hands every argument
 * to the source with an anonymous callback that maps the result string to releaseTheDynamicSuccess
 * or releaseTheDynamicFail. Both callback paths check the stored view for null, because
 * detachPresenter clears it.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ReleaseTheDynamicView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteReleaseTheDynamicSource;
import com.alrezo.model.source.sourceInterface.ReleaseTheDynamicSource;

public class ReleaseTheDynamicPresenter extends BasePresenter<ReleaseTheDynamicView> {

    private ReleaseTheDynamicView releaseTheDynamicView;
    private RemoteReleaseTheDynamicSource remoteReleaseTheDynamicSource;

    public ReleaseTheDynamicPresenter(ReleaseTheDynamicView releaseTheDynamicView) {
        this.releaseTheDynamicView = releaseTheDynamicView;
        attachPresenter(this.releaseTheDynamicView);
        remoteReleaseTheDynamicSource = new RemoteReleaseTheDynamicSource();
    }

    public void releaseTheDynamic(int userID, String orderNo, int merchantID, int goodsID, String speakContent, String speakImg, double longitude, double latitude) {
        remoteReleaseTheDynamicSource.releaseTheDynamic(userID, orderNo, merchantID, goodsID, speakContent, speakImg, longitude, latitude, new ReleaseTheDynamicSource.ReleaseTheDynamicCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (releaseTheDynamicView != null) {
                    // Only the exact strings "success" and "fail" reach the view; any other result
                    // value ends without a call. On success the view gets the result string
                    // itself, not the model.
                    if (baseModel.getResult().equals("success")) {
                        releaseTheDynamicView.releaseTheDynamicSuccess(baseModel.getResult());
                    } else if (baseModel.getResult().equals("fail")) {
                        releaseTheDynamicView.releaseTheDynamicFail(baseModel.getError());
                    }

                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (releaseTheDynamicView != null) {
                    releaseTheDynamicView.releaseTheDynamicFail(error);
                }
            }
        });
    }

    /**
     * Clearing the field makes later callbacks return without touching a discarded view.
     */
    @Override
    public void detachPresenter() {
        releaseTheDynamicView = null;
    }

}
