/*
 * Fetch by int id that delivers a SystemInfoModel through the generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.SystemInfoModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetTypeBySystemInfoSource {
    void getTypeBySystemInfoSource(int id, MyBaseCallback<SystemInfoModel> myBaseCallback);
}
