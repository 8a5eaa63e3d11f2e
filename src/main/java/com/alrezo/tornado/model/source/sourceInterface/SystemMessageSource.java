/*
 * Contract for a user's system messages: a paged list filtered by type, or only the latest one.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.systemmessage.SystemMessageModel;

public interface SystemMessageSource {

    interface AllSystemMessageCallback {
        void onLoaed(SystemMessageModel systemMessageModel);

        void onNotAvailable(String msg);
    }

    void getAllSystemMessage(int userId, int type, int page, int pageSize, AllSystemMessageCallback callback);

    /**
     * Same shape as AllSystemMessageCallback but a separate type, so a listener must implement
     * both to serve both calls.
     */
    interface LastSystemMessageCallback {
        void onLoaed(SystemMessageModel systemMessageModel);

        void onNotAvailable(String msg);
    }

    void getLastSystemMessage(int userId, LastSystemMessageCallback callback);

}
