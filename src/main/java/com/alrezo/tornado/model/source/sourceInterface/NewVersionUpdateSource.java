/*
 * Requests new version information for an int platform type, answering with a
 * NewVersionUpdateModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.NewVersionUpdateModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface NewVersionUpdateSource {
    /**
     * 获取新版本信息
     * @param type 平台类型
     * @param callback
     */
    void newVersionUpdate(int type, MyBaseCallback<NewVersionUpdateModel> callback);
}
