/*
 * Sends an order-delete request by key through RemoteDelOrderSource and tells a DelOrderView the
 * outcome. A returned model whose result is "success" calls delOrderSuccess. Any other result
 * forwards the model's error, and an unavailable source forwards its error string, both to
 * delOrderFail. The view is nulled in detachPresenter, so a reply that arrives later is not
 * reported.
 */
package com.alrezo.presenter;

import com.alrezo.contract.DelOrderView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteDelOrderSource;
import com.alrezo.model.source.sourceInterface.DelOrderSource;

public class DelOrderPresenter extends BasePresenter<DelOrderView> {
    private RemoteDelOrderSource remoteDelOrderSource;
    private DelOrderView delOrderView;

    public DelOrderPresenter(DelOrderView delOrderView) {
        this.delOrderView = delOrderView;
        attachPresenter(this.delOrderView);
        remoteDelOrderSource = new RemoteDelOrderSource();
    }

    /**
     * keyID goes to the source unchanged.
     */
    public void delOrder(int keyID) {
        remoteDelOrderSource.delOrder(keyID, new DelOrderSource.DelOrderSourceCallback() {

            @Override
            public void onLoaded(BaseModel model) {
                if (delOrderView != null) {
                    if (model.getResult().equals("success")) {
                        delOrderView.delOrderSuccess(model);
                    } else {
                        delOrderView.delOrderFail(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (delOrderView != null){
                    delOrderView.delOrderFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        delOrderView = null;
    }

}
