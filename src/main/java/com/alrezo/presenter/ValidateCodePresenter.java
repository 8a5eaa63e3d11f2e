/*
 * Requests a validation-code image as a Bitmap from a remote source and hands it to the stored
 * view. A non-null bitmap goes to onValidateCodeSuccess, while a null bitmap or an unavailable
 * source goes to onValidateCodeFail. detachPresenter nulls the view so late replies are dropped.
 */
package com.alrezo.presenter;

import android.graphics.Bitmap;

import com.alrezo.contract.ValidateCodeView;
import com.alrezo.model.source.remoteSource.RemoteValidateCodeSource;
import com.alrezo.model.source.sourceInterface.ValidateCodeSource;

public class ValidateCodePresenter  extends BasePresenter<ValidateCodeView> {
    private ValidateCodeView mValidateCodeView;
    private RemoteValidateCodeSource mRemoteValidateCodeSource;
    public ValidateCodePresenter(ValidateCodeView validateCodeView){
        mValidateCodeView=validateCodeView;
        attachPresenter(validateCodeView);
        mRemoteValidateCodeSource=new RemoteValidateCodeSource();
    }

    public void getValidateCode(){
        mRemoteValidateCodeSource.getValidateCodeSource(new ValidateCodeSource.ValidateCodeSourceCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                if (mValidateCodeView!=null){
                    // A loaded but null bitmap counts as a failure, and the view then receives the
                    // fixed text "error" rather than a message from the source.
                    if (bitmap!=null){
                        mValidateCodeView.onValidateCodeSuccess(bitmap);
                    }else{
                        mValidateCodeView.onValidateCodeFail("error");
                    }

                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mValidateCodeView!=null){
                    mValidateCodeView.onValidateCodeFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        mValidateCodeView=null;
    }
}
