/*
 * Requests a price change for a merged order number, with separate money and freight amounts. The
 * class overrides createSource to supply a RemoteModifyThePriceByKeyIDSource and sends its
 * requests through the inherited source field. A "success" result hands the model to onSuccess;
 * any other result or an outage goes to onFailure as an error string.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ModifyThePriceByKeyIDView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteModifyThePriceByKeyIDSource;

public class ModifyThePriceByKeyIDPresenter extends AbstractBaseSourcePresenter<ModifyThePriceByKeyIDView, RemoteModifyThePriceByKeyIDSource> {

    public ModifyThePriceByKeyIDPresenter(ModifyThePriceByKeyIDView tView) {
        super(tView);
    }

    @Override
    protected RemoteModifyThePriceByKeyIDSource createSource() {
        return new RemoteModifyThePriceByKeyIDSource();
    }

    /**
     * Both amounts are doubles forwarded as they are; no rounding or range check happens here.
     */
    public void modifyThePriceByKeyID(String mergeOrderNo, double modifyMoney, double modifyFreightMoney) {
        source.modifyThePriceByKeyID(mergeOrderNo, modifyMoney, modifyFreightMoney, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                if (view != null) {
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
                    }
                }
            }

            // A source outage has no model, so only its error string reaches the view.
            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }

}
