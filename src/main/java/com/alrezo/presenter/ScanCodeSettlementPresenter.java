/*
 * Settles an order by its order number through a remote source and tells the view whether it
 * worked. createSource returns the remote source type that scanCodeSettlement calls through the
 * inherited source field.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ScanCodeSettlementView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteScanCodeSettlementSource;

public class ScanCodeSettlementPresenter  extends AbstractBaseSourcePresenter<ScanCodeSettlementView, RemoteScanCodeSettlementSource> {

    public ScanCodeSettlementPresenter(ScanCodeSettlementView tView) {
        super(tView);
    }

    @Override
    protected RemoteScanCodeSettlementSource createSource() {
        return new RemoteScanCodeSettlementSource();
    }

    /**
     * orderNo goes to the source as given, with no check for null or empty text.
     */
    public void scanCodeSettlement(String orderNo) {
        source.scanCodeSettlement(orderNo, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                if (view != null) {
                    // Success passes the whole BaseModel to onSuccess; any other result string,
                    // and a source that is not available, call onFailure with an error text.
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
