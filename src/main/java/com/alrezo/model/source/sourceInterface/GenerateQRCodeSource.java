/*
 * One call sends a uuid string and reports a BaseModel through the shared generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GenerateQRCodeSource {
    //扫一扫登录Pc
    void generateQRCode(String uuid, MyBaseCallback<BaseModel> myBaseCallback);
}
