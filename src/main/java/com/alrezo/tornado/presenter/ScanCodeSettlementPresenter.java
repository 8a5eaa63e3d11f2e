/*
 * Sends a merchant order number to a remote settlement source and reports the BaseModel reply to a
 * ScanCodeSettlementView. Only a result of exactly "success" counts as success. Any other result,
 * or a failed request, calls onFailure with a message.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ScanCodeSettlementView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteScanCodeSettlementSource;

public class ScanCodeSettlementPresenter extends AbstractBaseSourcePresenter<ScanCodeSettlementView, RemoteScanCodeSettlementSource> {


    public ScanCodeSettlementPresenter(ScanCodeSettlementView tView) {
        super(tView);
    }

    @Override
    protected RemoteScanCodeSettlementSource createSource() {
        return new RemoteScanCodeSettlementSource();
    }

    /**
     * The order number is forwarded unchanged. Nothing is returned here, and the outcome reaches
     * the view only through the callback below.
     */
    public void scanCodeSettlement(String merchantOrderNo) {

        source.scanCodeSettlement(merchantOrderNo, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (null != view) {
                    // With a result of "fail", the whole model is not passed on; only its error
                    // text reaches onFailure.
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (null != view) {
                    view.onFailure(errorMessage);
                }
            }
        });
    }
}
