/*
 * Lookup by integer type that reports a SystemInfoModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.SystemInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetTypeBySystemInfoSource {

    void getTypeBySystemInfoSource(int type,MyBaseCallback<SystemInfoModel> myBaseCallback);
}
