/*
 * Declares a call that sends a string-to-string parameter map and answers with a BaseModel via the
 * shared generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

import java.util.Map;

public interface SynchronizeDataSource {


    void synchronizeData(Map<String,String> params, MyBaseCallback<BaseModel> callback);
}
