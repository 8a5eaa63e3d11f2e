/*
 * Takes a URL string and reports a QrCodeModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.QrCodeModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetQRCodeSource {
    void getQRCode(String url, MyBaseCallback<QrCodeModel> callBack);
}
