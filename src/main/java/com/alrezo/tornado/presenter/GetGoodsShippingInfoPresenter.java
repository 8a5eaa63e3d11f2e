/*
 * Requests shipping information for goods described in a single string and hands the outcome to
 * the view. The string is forwarded unchanged to the remote source that createSource builds. A
 * loaded model carries a HashMap from Integer keys to FreightInfoModel entries. A result equal to
 * "success" sends the whole model to onSuccess; any other result, or an unavailable source, sends
 * an error string to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetGoodsShippingInfoView;
import com.alrezo.tornado.model.FreightInfoModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetGoodsShippingInfoSource;

import java.util.HashMap;

public class GetGoodsShippingInfoPresenter extends AbstractBaseSourcePresenter<GetGoodsShippingInfoView, RemoteGetGoodsShippingInfoSource> {

    public GetGoodsShippingInfoPresenter(GetGoodsShippingInfoView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetGoodsShippingInfoSource createSource() {
        return new RemoteGetGoodsShippingInfoSource();
    }

    /**
     * The argument is passed as it is; this presenter does no parsing or checking of it.
     */
    public void getGoodsShippingInfo(String postGoodsShippingModels) {
        source.getGoodsShippingInfo(postGoodsShippingModels, new MyBaseCallback<AbsNewBaseModel<HashMap<Integer, FreightInfoModel>>>() {
            @Override
            public void onLoaded(AbsNewBaseModel<HashMap<Integer, FreightInfoModel>> model) {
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
}
