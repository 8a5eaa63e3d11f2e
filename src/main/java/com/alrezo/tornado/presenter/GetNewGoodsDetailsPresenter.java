/*
 * Fetches goods details from RemoteGetNewGoodsDetailsSource in three ways and reports each result
 * to a GetNewGoodsDetailsView: onSuccess when the result is "success", otherwise onFailure with
 * the server error or the source's unavailable message. One overload takes the two coordinates
 * from the caller. The other overload and getNewGoodsDetailForEdit read them from the stored
 * dynamic location, falling back to zero. All three share the same view callbacks, so a view that
 * issues more than one kind of request must tell the replies apart itself, for instance through
 * the obj value it can set and read back.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetNewGoodsDetailsView;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetNewGoodsDetailsSource;
import com.alrezo.tornado.utils.FengSettings;

public class GetNewGoodsDetailsPresenter extends AbstractBaseSourcePresenter<GetNewGoodsDetailsView, RemoteGetNewGoodsDetailsSource> {

    /**
     * A value the caller keeps with its request, read back when the details arrive.
     */
    private Object obj;

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public GetNewGoodsDetailsPresenter(GetNewGoodsDetailsView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetNewGoodsDetailsSource createSource() {
        return new RemoteGetNewGoodsDetailsSource();
    }

    /**
     * The coordinates are passed through unchanged; callers that already have them use this
     * overload instead of the stored location.
     */
    public void getNewGoodsDetails(int commodityDetailsKeyID, double coordinateX, double coordinateY) {
        source.getNewGoodsDetails(commodityDetailsKeyID, coordinateX, coordinateY, new MyBaseCallback<CommodityContentGroupModel>() {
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

    public void getNewGoodsDetails(int commodityDetailsKeyID) {

        // Both values fall back to "0" when the stored value is null, has no underscore, or splits
        // into a count other than two.
        String[] location = { "0", "0" };
        String dynamicLocation = FengSettings.getDynamicLocation();
        if (dynamicLocation != null && dynamicLocation.contains("_") && dynamicLocation.split("_").length == 2) {
            location = dynamicLocation.split("_");
        }

        // The second part goes in the coordinateX position and the first in coordinateY, so a
        // stored "12.5_30.1" gives coordinateX 30.1 and coordinateY 12.5.
        source.getNewGoodsDetails(commodityDetailsKeyID, Double.parseDouble(location[1]),Double.parseDouble(location[0]), new MyBaseCallback<CommodityContentGroupModel>() {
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



    /**
     * 获取用于编辑的商品信息。
     * @param id 商品id
     */
    public void getNewGoodsDetailForEdit(int id){
        // Uses the same location parsing as the single-argument getNewGoodsDetails, but sends the
        // request to getNewGoodsDetailForEdit on the source. The reply reaches the view through
        // the same onSuccess and onFailure.
        String[] location = { "0", "0" };
        String dynamicLocation = FengSettings.getDynamicLocation();
        if (dynamicLocation != null && dynamicLocation.contains("_") && dynamicLocation.split("_").length == 2) {
            location = dynamicLocation.split("_");
        }
        source.getNewGoodsDetailForEdit(id, Double.parseDouble(location[1]),Double.parseDouble(location[0]), new MyBaseCallback<CommodityContentGroupModel>() {
            @Override
            public void onLoaded(CommodityContentGroupModel commodityContentGroupModel) {
                if (view != null) {
                    // The check is case-sensitive, so any string other than exactly "success" is
                    // handled as failure.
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
