/*
 * Contract fetching a validation code as an Android Bitmap image, with no arguments, or a failure
 * message.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import android.graphics.Bitmap;

public interface ValidateCodeSource {

    interface ValidateCodeSourceCallback {

        void onLoaded(Bitmap getvalidationTextOutput);

        void onNotAvailable(String msg);

    }


    void getValidateCodeSource(ValidateCodeSourceCallback callback);

}
