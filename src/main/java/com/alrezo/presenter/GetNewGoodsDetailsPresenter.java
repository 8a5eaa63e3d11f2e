/*
 * Requests a goods detail record by its detail key ID and a position supplied by the caller, then
 * reports the outcome to the view. Unlike the goods-ID presenter, the coordinates come straight
 * from the arguments rather than from stored preferences.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetNewGoodsDetailsView;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetNewGoodsDetailsSource;

public class GetNewGoodsDetailsPresenter extends AbstractBasePresenter<GetNewGoodsDetailsView> {
    private RemoteGetNewGoodsDetailsSource mSource;

    public GetNewGoodsDetailsPresenter(GetNewGoodsDetailsView tView) {
        super(tView);
        mSource = new RemoteGetNewGoodsDetailsSource();
    }

    /**
     * Longitude and latitude are forwarded unchanged, in the order received. The result comes back
     * only through the callback.
     */
    public void getNewGoodsDetails(int commodityDetailsKeyID, double goodLongitude, double goodLatitude) {
        mSource.getNewGoodsDetails(commodityDetailsKeyID, goodLongitude, goodLatitude, new MyBaseCallback<CommodityContentGroupModel>() {
            @Override
            public void onLoaded(CommodityContentGroupModel model) {
                if (view != null) {
                    // A result string other than "success" sends the model's error text to
                    // onFailure. Once the view is null, nothing reaches it.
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
