/*
 * Fetches goods details by goods ID from RemoteGetNewGoodsDetailsByGoodsIDSource, adding two
 * numbers taken from the stored dynamic location. A "success" result goes to onSuccess; any other
 * result, or the source reporting itself unavailable, goes to onFailure with the error text. This
 * presenter builds its source itself in the constructor rather than through createSource.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetNewGoodsDetailsByGoodsIDView;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetNewGoodsDetailsByGoodsIDSource;
import com.alrezo.tornado.utils.FengSettings;

public class GetNewGoodsDetailsByGoodsIDPresenter extends AbstractBasePresenter<GetNewGoodsDetailsByGoodsIDView> {

    private RemoteGetNewGoodsDetailsByGoodsIDSource mSource;

    public GetNewGoodsDetailsByGoodsIDPresenter(GetNewGoodsDetailsByGoodsIDView tView) {
        super(tView);
        mSource = new RemoteGetNewGoodsDetailsByGoodsIDSource();
    }

    public void getNewGoodsDetailsByGoodsID(int goodsID){

        // These defaults apply when no usable stored value exists: a null string, one without an
        // underscore, or one that splits into other than two parts (such as "1_2_3") all leave
        // both values at "0".
        String[] location = { "0", "0" };
        String dynamicLocation = FengSettings.getDynamicLocation();
        if (dynamicLocation != null && dynamicLocation.contains("_") && dynamicLocation.split("_").length == 2) {
            location = dynamicLocation.split("_");
        }

        // The parts are passed in reverse order: for a stored "12.5_30.1", 30.1 goes first and
        // 12.5 second.
        mSource.getNewGoodsDetailsByGoodsID(goodsID, Double.parseDouble(location[1]),Double.parseDouble(location[0]), new MyBaseCallback<CommodityContentGroupModel>() {
            @Override
            public void onLoaded(CommodityContentGroupModel commodityContentGroupModel) {
                if (view != null) {
                    if (commodityContentGroupModel.getResult().equals("success")) {
                        view.onSuccess(commodityContentGroupModel);
                    } else {
                        view.onFailure(commodityContentGroupModel.getError());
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
