/*
 * Fetches an IMCode from the remote source and reports it to the view. The constructor stores the
 * view, passes it to the base class and creates the source; getImcode takes no arguments and gives
 * the source a callback. A "success" model goes to getImcodeSuccess, while any other result or a
 * source error sends a message to getImcodeFail.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ImcodeView;
import com.alrezo.model.bean.imcode.IMCodeModel;
import com.alrezo.model.source.remoteSource.RemoteIMCodeSource;
import com.alrezo.model.source.sourceInterface.GetIMCodeSource;

public class ImcodePresenter extends BasePresenter<ImcodeView> {
    private ImcodeView imcodeView;
    private RemoteIMCodeSource remoteIMCodeSource;

    public ImcodePresenter(ImcodeView imcodeView) {
        this.imcodeView = imcodeView;
        attachPresenter(this.imcodeView);
        remoteIMCodeSource = new RemoteIMCodeSource();
    }

    /**
     * Function 获取IMCode
     */

    public void getImcode() {
        remoteIMCodeSource.getgetImCode(new GetIMCodeSource.GetIMCodeSourceCallback() {
            @Override
            public void onloaded(IMCodeModel imCodeModel) {
                if (null != imcodeView) {
                    // Exact match on "success"; otherwise the model's error text, not the model,
                    // is what the view receives.
                    if (imCodeModel.getResult().equals("success")) {
                        imcodeView.getImcodeSuccess(imCodeModel);
                    } else {
                        imcodeView.getImcodeFail(imCodeModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != imcodeView) {
                    imcodeView.getImcodeFail(error);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {

    }
}
