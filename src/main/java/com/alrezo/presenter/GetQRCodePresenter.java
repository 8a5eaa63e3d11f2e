/*
 * Fetches QR code data for a key ID and forwards it to the view. The remote source is reached
 * through the inherited source field. This class supplies createSource, which returns a
 * RemoteGetQRCodeSource.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetQRCodeView;
import com.alrezo.model.bean.QrCodeModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGetQRCodeSource;

public class GetQRCodePresenter extends AbstractBaseSourcePresenter<GetQRCodeView, RemoteGetQRCodeSource> {
    public GetQRCodePresenter(GetQRCodeView tView) {
        super(tView);
    }

    /**
     * Returns a new instance on every call.
     */
    @Override
    protected RemoteGetQRCodeSource createSource() {
        return new RemoteGetQRCodeSource();
    }

    public void getQRCode(String qrCodeKeyId) {
        source.getQRCode(qrCodeKeyId, new MyBaseCallback<QrCodeModel>() {
            @Override
            public void onLoaded(QrCodeModel model) {
                if (view != null) {
                    // Any result other than "success" routes the model's error to onFailure. The
                    // null check drops replies that arrive after the view is gone.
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
