/*
 * Declares two message queries, the latest one and a paged full list filtered by account type and
 * class; both deliver a SystemMessageModel through separate but identically shaped callbacks.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.systemmessage.SystemMessageModel;

/**
 * 获取消息的
 */
public interface SystemMessageSource {


    void getLastSystemMessage(int iD, LastSystemMessageCallback callback);


    void getAllSystemMessage(int iD, int currentPageIndex, int AccountType, int ClassID, AllSystemMessageCallback callback);




    interface LastSystemMessageCallback {

        void onLoaed(SystemMessageModel systemMessageModel);

        void onNotAvailable(String msg);
    }
    interface AllSystemMessageCallback {

        void onLoaed(SystemMessageModel systemMessageModel);

        void onNotAvailable(String msg);
    }

}
