/*
 * Fetches a QR code record for the given key through RemoteGetQRCodeSource, obtained via
 * createSource in AbstractBaseSourcePresenter. The reply goes to onSuccess for a "success" result
 * and to onFailure with the error text otherwise.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetQRCodeView;
import com.alrezo.tornado.model.bean.QrCodeModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetQRCodeSource;

public class GetQRCodePresenter extends AbstractBaseSourcePresenter<GetQRCodeView, RemoteGetQRCodeSource> {

    public GetQRCodePresenter(GetQRCodeView tView) {
        super(tView);
    }

    @Override
    protected RemoteGetQRCodeSource createSource() {
        return new RemoteGetQRCodeSource();
    }

    /**
     * Each callback checks view for null first, so a reply that arrives with no view attached is
     * dropped silently.
     */
    public void getQRCode(String qrCodeKeyId) {
        source.getQRCode(qrCodeKeyId, new MyBaseCallback<QrCodeModel>() {
            @Override
            public void onLoaded(QrCodeModel qrCodeModel) {
                if (view != null) {
                    if (qrCodeModel.getResult().equals("success")) {
                        view.onSuccess(qrCodeModel);
                    } else {
                        view.onFailure(qrCodeModel.getError());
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
