/*
 * Argument-free fetch answered with GetAnnouncementModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GetAnnouncementModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * 获取系统公告接口
 */
public interface GetAnnouncementSource {

    void getAnnouncement(MyBaseCallback<GetAnnouncementModel> callback);
}
