/*
 * Connects a GenerateQRCodeView to RemoteGenerateQRCodeSource. Each overload Base64-encodes its
 * input, sends it through the inherited source, and turns the BaseModel reply into onSuccess or
 * onFailure on the view. A reply counts as success only when its result equals the string
 * "success"; any other result forwards the model's error, and a transport failure forwards the
 * ResponseError text.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGenerateQRCodeSource;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;

/**
 * 作用:生成二维码资源接口Presenter
 **/
public class GenerateQRCodeSourcePresenter
        extends AbstractBaseSourcePresenter<GenerateQRCodeView, RemoteGenerateQRCodeSource> {
    private static final String TAG = GenerateQRCodeSourcePresenter.class.getSimpleName();

    public GenerateQRCodeSourcePresenter(GenerateQRCodeView view) {
        super(view);
    }

    /**
     * Returns a new remote source; the request methods below go through the inherited source
     * field.
     */
    @Override
    protected RemoteGenerateQRCodeSource createSource() {
        return new RemoteGenerateQRCodeSource();
    }

    public void generateQRCode(String sharewoldCode) {
        LLog.d(TAG,sharewoldCode);
        source.generateQRCode(Base64Util.encodeData(sharewoldCode), new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                // The reply comes back asynchronously, so the view may already be null; in that
                // case the result is dropped silently.
                if (view != null) {
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errmsg) {
                if (view != null) {
                    view.onFailure(errmsg);
                }
            }
        });
    }

    /**
     * Encodes shareModel.toString(), so the server receives whatever text ShareModel builds there
     * rather than a field-by-field form.
     */
    public void generateQRCode(ShareModel shareModel) {
        LLog.d(TAG,shareModel);
        source.generateQRCode(Base64Util.encodeData(shareModel.toString()), new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (view != null) {
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errmsg) {
                if (view != null) {
                    view.onFailure(errmsg);
                }
            }
        });
    }
}
