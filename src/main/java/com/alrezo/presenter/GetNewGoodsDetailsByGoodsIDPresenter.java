/*
 * Loads the details of one goods item for the view, sending the goods ID together with a location
 * read from shared preferences. The stored location string is split into two numbers before the
 * remote source is called. The reply is routed to the view's onSuccess or onFailure. A reply that
 * arrives once the inherited view field is null is dropped.
 */
package com.alrezo.presenter;

import com.alrezo.MyApplication;
import com.alrezo.contract.GetNewGoodsDetailsByGoodsIDView;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetNewGoodsDetailsByGoodsIDSource;
import com.alrezo.utils.PreferenceUtils;

public class GetNewGoodsDetailsByGoodsIDPresenter extends AbstractBasePresenter<GetNewGoodsDetailsByGoodsIDView> {
    private RemoteGetNewGoodsDetailsByGoodsIDSource mSource;

    public GetNewGoodsDetailsByGoodsIDPresenter(GetNewGoodsDetailsByGoodsIDView tView) {
        super(tView);
        mSource = new RemoteGetNewGoodsDetailsByGoodsIDSource();
    }

    public void getNewGoodsDetailsByGoodsID(int goodsID) {
        // stored location is "latitude-longitude"; falls back to 0,0 when missing or malformed
        String[] strings = {"0", "0"};
        String dynamicLocation = PreferenceUtils.getDynamicLocation(MyApplication.getInstance());
        // Only a value with exactly two dash-separated parts replaces the default. "30.5-114.3"
        // gives ["30.5", "114.3"]. "30.5-" splits to a single part, and a value with a leading
        // minus sign such as "-30.5-114.3" gives three parts, so both of these send 0,0.
        if (dynamicLocation.contains("-") && dynamicLocation.split("-").length == 2) {
            strings = dynamicLocation.split("-");
        }
        // The second part is passed before the first. A part that is not numeric makes
        // Double.parseDouble throw NumberFormatException before any request is made.
        mSource.getNewGoodsDetailsByGoodsID(goodsID, Double.parseDouble(strings[1]), Double.parseDouble(strings[0]),
                new MyBaseCallback<CommodityContentGroupModel>() {

                    @Override
                    public void onLoaded(CommodityContentGroupModel model) {
                        if (view != null) {
                            // Any result other than exactly "success" goes to onFailure with the
                            // model's error text.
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
}
