/*
 * Requests a generated QR code for a piece of text from a remote source and reports the result to
 * the view. The view and source fields come from AbstractBaseSourcePresenter, and createSource
 * returns the concrete remote source for it. A "success" result passes the model to onSuccess. Any
 * other result, or an unavailable source, passes an error string to onFailure, unless view is
 * null.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteGenerateQRCodeSource;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;

/**
 * @decribe 生成QRCode Presenter
 */
public class GenerateQRCodeSourcePresenter extends AbstractBaseSourcePresenter<GenerateQRCodeView, RemoteGenerateQRCodeSource> {

    private static final String TAG = GenerateQRCodeSourcePresenter.class.getSimpleName();

    public GenerateQRCodeSourcePresenter(GenerateQRCodeView tView) {
        super(tView);
    }

    @Override
    protected RemoteGenerateQRCodeSource createSource() {
        return new RemoteGenerateQRCodeSource();
    }

    /**
     * @param clearContent
     *          生成QRCode的内容
     */
    public void generateQRCode(String clearContent) {
        LLog.d(TAG, clearContent);
        // The content is logged as given, then passed through Base64Util.encodeData, and only that
        // encoded value is sent to the source.
        source.generateQRCode(Base64Util.encodeData(clearContent), new MyBaseCallback<BaseModel>() {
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
            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
