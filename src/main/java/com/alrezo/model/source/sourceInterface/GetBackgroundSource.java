/*
 * Parameterless fetch that reports a BaseModel through the shared generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetBackgroundSource {
    void getBackground(MyBaseCallback<BaseModel> myBaseCallback);
}
