/*
 * Declares a parameterless fetch that delivers an Android Bitmap, or a failure message, through
 * the nested callback.
 */
package com.alrezo.model.source.sourceInterface;

import android.graphics.Bitmap;

public interface ValidateCodeSource {

    void getValidateCodeSource(ValidateCodeSourceCallback callback);



    interface ValidateCodeSourceCallback {

        void onLoaded(Bitmap model);

        void onNotAvailable(String msg);
    }

}
