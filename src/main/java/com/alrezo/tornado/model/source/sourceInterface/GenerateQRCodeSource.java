/*
 * Sends an html String and answers with a BaseModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GenerateQRCodeSource {

    void generateQRCode(String html, MyBaseCallback<BaseModel> myBaseCallback);
}
