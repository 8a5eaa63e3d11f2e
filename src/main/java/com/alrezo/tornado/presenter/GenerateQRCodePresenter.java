/*
 * Requests a QR code from a remote source for share content given as JSON text and reports the
 * server's answer to the view. If the user is logged in and the parsed ShareModel has no agency
 * UUID, it first looks up the user by token, copies the agency UUID into the model and serialises
 * the model again. If that lookup fails, it goes on with the original text. Every path ends in
 * doSomething, which Base64-encodes the text before sending it and checks view for null before
 * reporting.
 */
package com.alrezo.tornado.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GetUserInfoByTokenView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGenerateQRCodeSource;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;

public class GenerateQRCodePresenter extends AbstractBaseSourcePresenter<GenerateQRCodeView, RemoteGenerateQRCodeSource> {

    private static final String TAG = "GenerateQRCodePresenter";


    public GenerateQRCodePresenter(GenerateQRCodeView generateQRCodeView) {
        super(generateQRCodeView);
    }


    @Override
    protected RemoteGenerateQRCodeSource createSource() {
        return new RemoteGenerateQRCodeSource();
    }

    public void generateQRCode(ShareModel shareModel) {
        LLog.d(TAG, shareModel);
        // The model's toString output is used as the clear text, and the string overload parses it
        // back with Gson, so toString must produce JSON that matches ShareModel.
        generateQRCode(shareModel.toString());
    }

    public void generateQRCode(String clearContent) {
        LLog.d(TAG, clearContent);
        // Only logged-in users get the agency UUID filled in; otherwise the content is sent
        // unchanged.
        if (FengSettings.isLogin()) {
            ShareModel shareModel = new Gson().fromJson(clearContent, ShareModel.class);
            // TextUtils.isEmpty treats both null and "" as a missing UUID.
            if (TextUtils.isEmpty(shareModel.getAgencyUUID())) {
                // Fill in the missing agency UUID from the logged-in user before generating
                new GetUserInfoByTokenPresenter(new GetUserInfoByTokenView() {

                    @Override
                    public void onSuccess(UserBean model) {
                        shareModel.setAgencyUUID(model.getContent().getAgencyUUID());
                        doSomething(shareModel.toString());
                    }

                    @Override
                    public void onFailure(String errStr) {
                        doSomething(clearContent);
                    }
                }).getUserInfoByToken();
                // Returning here stops an immediate second send; instead, the request goes out
                // once from whichever lookup callback runs.
                return;
            }
        }
        doSomething(clearContent);
    }

    /**
     * Takes the clear JSON text and Base64-encodes it here, so callers pass unencoded content.
     */
    private void doSomething(String ecodeData) {
        source.generateQRCode(Base64Util.encodeData(ecodeData), new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (view != null) {
                    // An exact "success" passes the whole model to onSuccess; any other result
                    // reports the server's error text.
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errStr) {
                if (view != null) {
                    view.onFailure(errStr);
                }
            }
        });

    }
}
