/*
 * Requests an IM code from the remote source and hands the model or an error message to the view.
 * The constructor attaches the view and builds the source. getImcode runs the request, and the
 * static getImCode starts one with no view at all.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ImcodeView;
import com.alrezo.tornado.model.bean.imcode.IMCodeModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteIMCodeSource;
import com.alrezo.tornado.model.source.sourceInterface.GetIMCodeSource;

/**
 * 获取IMCode
 *
 */

public class ImcodePresenter extends BasePresenter<ImcodeView> {

    private static final String TAG = "ImcodePresenter";
    private ImcodeView imcodeView;
    private RemoteIMCodeSource remoteIMCodeSource;

    public ImcodePresenter(ImcodeView imcodeView) {
        this.imcodeView = imcodeView;
        attachPresenter(this.imcodeView);
        remoteIMCodeSource = new RemoteIMCodeSource();
    }

    public void getImcode() {
        remoteIMCodeSource.getImCode(new GetIMCodeSource.GetIMCodeSourceCallback() {
            @Override
            public void onloaded(IMCodeModel imCodeModel) {
                // The result is read before the view check, so the model is inspected even after
                // detach. Any result other than "success" is treated as a failure and passes the
                // model's error text.
                if (imCodeModel.getResult().equals("success")) {
                    if (imcodeView != null) {
                        imcodeView.getImcodeSuccess(imCodeModel);
                    }
                } else {
                    if (imcodeView != null) {
                        imcodeView.getImcodeFail(imCodeModel.getError());
                    }
                }


            }

            @Override
            public void onNotAvailable(String error) {
                if (imcodeView != null) {
                    imcodeView.getImcodeFail(error);
                }
            }
        });
    }

    /**
     * Builds a throwaway presenter with a null view, so the request is sent but the null checks
     * discard both the success and the failure outcome.
     */
    public static void getImCode() {
        ImcodePresenter imcodePresenter=new ImcodePresenter(null);
        imcodePresenter.getImcode();
    }


    @Override
    public void detachPresenter() {
        imcodeView= null;
    }
}
