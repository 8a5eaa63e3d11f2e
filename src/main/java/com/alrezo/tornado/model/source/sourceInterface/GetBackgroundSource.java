/*
 * Argument-free fetch answered with a plain BaseModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetBackgroundSource {

    void getBackground(MyBaseCallback<BaseModel> myBaseCallback);
}
