/*
 * Declares one call taking a notifyId and reporting a BaseModel through MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface LookSystemNewsSource {
    void lookSystemNews(int notifyId, MyBaseCallback<BaseModel> callback);
}
