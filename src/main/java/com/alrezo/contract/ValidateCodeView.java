/*
 * Receives the validate code as an Android Bitmap, or an error message on failure.
 */
package com.alrezo.contract;

import android.graphics.Bitmap;

public interface ValidateCodeView extends BaseView {
    void onValidateCodeSuccess(Bitmap bitmap);
    void onValidateCodeFail(String errorMsg);
}
