/*
 * Lookup by a String code that delivers a QrCodeModel through the generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.QrCodeModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetQRCodeSource {
    void getQRCode(String code, MyBaseCallback<QrCodeModel>  myBaseCallback);
}
