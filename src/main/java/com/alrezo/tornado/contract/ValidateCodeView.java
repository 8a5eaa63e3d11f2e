/*
 * View callbacks that receive a Bitmap on success or a message string on failure.
 */
package com.alrezo.tornado.contract;

import android.graphics.Bitmap;

public interface ValidateCodeView extends BaseView {

    void onValidateCodeSuccess(Bitmap bitmap);

    void onValidateCodeFail(String message);

}
