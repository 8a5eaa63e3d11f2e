/*
 * Declares one call that takes a message id and reports its BaseModel outcome through a
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 *消息列表点击系统消息，查看消息详情，告诉后台已读
 */

public interface LookSystemNewsSource {
    void lookSystemNews(int messageId, MyBaseCallback<BaseModel> callback);
}
