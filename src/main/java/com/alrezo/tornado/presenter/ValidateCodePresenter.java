/*
 * Fetches a validation-code image as a Bitmap and passes it to the view. Success depends on
 * whether a bitmap arrived, not on a result string. detachPresenter clears the view reference so a
 * late image is discarded.
 */
package com.alrezo.tornado.presenter;

import android.graphics.Bitmap;

import com.alrezo.tornado.contract.ValidateCodeView;
import com.alrezo.tornado.model.source.remoteSource.RemoteValidateCodeSource;
import com.alrezo.tornado.model.source.sourceInterface.ValidateCodeSource;

public class ValidateCodePresenter extends BasePresenter<ValidateCodeView> {
    private ValidateCodeView mValidateCodeView;
    private RemoteValidateCodeSource mRemoteValidateCodeSource;

    public ValidateCodePresenter(ValidateCodeView validateCodeView) {
        mValidateCodeView = validateCodeView;
        attachPresenter(validateCodeView);
        // One source per presenter; each getValidateCode call makes a new request through it.
        mRemoteValidateCodeSource = new RemoteValidateCodeSource();
    }

    public void getValidateCode() {
        mRemoteValidateCodeSource.getValidateCodeSource(new ValidateCodeSource.ValidateCodeSourceCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                if (null != mValidateCodeView) {
                    // A null bitmap is reported through onValidateCodeFail with the fixed text
                    // "error". An unavailable source uses the same callback, so the view can tell
                    // the two cases apart only by the message.
                    if (bitmap != null) {
                        mValidateCodeView.onValidateCodeSuccess(bitmap);
                    }else {
                        mValidateCodeView.onValidateCodeFail("error");
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != mValidateCodeView) {
                    mValidateCodeView.onValidateCodeFail(error);
                }
            }

        });
    }

    @Override
    public void detachPresenter() {
        // After this, both callbacks skip the view.
        mValidateCodeView = null;
    }
}
