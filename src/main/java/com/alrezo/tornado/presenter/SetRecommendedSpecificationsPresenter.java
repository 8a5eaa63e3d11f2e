/*
 * Sends a request to mark or unmark one specification of a commodity as recommended, then reports
 * the outcome to the view. The flag is stored before the request goes out, so getIsRecommend
 * returns the last requested value whether or not the server accepted it. A reply whose result is
 * "success" goes to onSuccess with the whole model. Any other reply, and any source failure, goes
 * to onFailure as an error string.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SetRecommendedSpecificationsView;
import com.alrezo.tornado.model.bean.SetRecommendedSpecificationsModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteSetRecommendedSpecificationsSource;

public class SetRecommendedSpecificationsPresenter extends AbstractBaseSourcePresenter<SetRecommendedSpecificationsView, RemoteSetRecommendedSpecificationsSource> {

    /**
     * These are the values meant for the isRecom argument, but setRecommendedSpecifications
     * forwards any int it gets without checking it against them.
     */
    public static final int RECOMMEND = 1;
    public static final int UN_RECOMMEND = 0;
    public SetRecommendedSpecificationsPresenter(SetRecommendedSpecificationsView tView) {
        super(tView);
    }

    /**
     * Stays -1 until the first call, so a caller can tell that nothing has been requested yet.
     */
    private int isRecommend = -1;
    @Override
    protected RemoteSetRecommendedSpecificationsSource createSource() {
        return new RemoteSetRecommendedSpecificationsSource();
    }

    public void setRecommendedSpecifications(int commodityDetailsKeyID, int goodsMultiSpecificationKeyID, int isRecom) {
        // Stored before the request starts. A second call made while the first is pending
        // overwrites it, and getIsRecommend then no longer matches the first reply.
        isRecommend = isRecom;
        source.setRecommendedSpecifications(commodityDetailsKeyID, goodsMultiSpecificationKeyID, isRecom,new MyBaseCallback<SetRecommendedSpecificationsModel>() {

            @Override
            public void onLoaded(SetRecommendedSpecificationsModel model) {
                if (view != null) {
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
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

    public int getIsRecommend() {
        return isRecommend;
    }
}
