/*
 * Contract sending a string-to-string map of uncommitted order data and receiving a BaseModel
 * through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

import java.util.Map;

public interface SynchronizeDataSource {


    void synchronizeData(Map<String,String> unCommitaddOrdersArray, MyBaseCallback<BaseModel> callback);
}
