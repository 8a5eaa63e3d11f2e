/*
 * Loads a page of message detail as a MyNewsDetailModel, selected by an int message type and an
 * id, with a nested success-or-error callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.MyNewsDetailModel;

/**
 * description :消息详情
 */

public interface NewsDetailSource {
    interface NewsDetailCallback {
        void onLoaded(MyNewsDetailModel model);
        void onNotAvailable(String error);
    }

    void getMyNewsDetail(int pageNum,int pageSize,int type,int Id, NewsDetailCallback callback);
}
