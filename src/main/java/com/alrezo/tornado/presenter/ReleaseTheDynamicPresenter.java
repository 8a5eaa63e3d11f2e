/*
 * Publishes a user's dynamic post, with its text, image string, order and goods references and a
 * location, through RemoteReleaseTheDynamicSource, then reports the outcome to the view.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ReleaseTheDynamicView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteReleaseTheDynamicSource;
import com.alrezo.tornado.model.source.sourceInterface.ReleaseTheDynamicSource;

/**
 * 发布动态
 */
public class ReleaseTheDynamicPresenter extends BasePresenter<ReleaseTheDynamicView> {

    private RemoteReleaseTheDynamicSource remoteReleaseTheDynamicSource;
    private ReleaseTheDynamicView releaseTheDynamicView;

    public ReleaseTheDynamicPresenter(ReleaseTheDynamicView releaseTheDynamicView) {
        this.releaseTheDynamicView = releaseTheDynamicView;
        attachPresenter(releaseTheDynamicView);

        remoteReleaseTheDynamicSource = new RemoteReleaseTheDynamicSource();
    }

    /**
     * All eight values go to the source unchanged; longitude and latitude are doubles forwarded as
     * given.
     */
    public void releaseTheDynamic(int userID, String orderNo, int merchantID, int goodsID, String speakContent, String speakImg, double longitude, double latitude) {
        remoteReleaseTheDynamicSource.releaseTheDynamic(userID, orderNo, merchantID, goodsID, speakContent, speakImg, longitude, latitude, new ReleaseTheDynamicSource.ReleaseTheDynamicCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if(null != releaseTheDynamicView) {
                    if (baseModel.getResult().equals("success")) {
                        // Success passes only the result string, not the model.
                        releaseTheDynamicView.releaseTheDynamicSuccess(baseModel.getResult());
                    } else if (baseModel.getResult().equals("fail")) {
                        // Only an exact "fail" result reaches releaseTheDynamicFail, so a result
                        // that is neither "success" nor "fail" calls no view method at all.
                        releaseTheDynamicView.releaseTheDynamicFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                // A source failure goes to the same fail callback as a "fail" result.
                if(null != releaseTheDynamicView){
                    releaseTheDynamicView.releaseTheDynamicFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        releaseTheDynamicView = null;
    }
}
