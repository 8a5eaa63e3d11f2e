/*
 * Sends one message carrying sender and receiver ids, content, group display fields and several
 * int flags in a single call; the nested callback receives a BaseModel or an error string.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * description :发送消息
 */

public interface SendMessageSource {
    void sendMessage(String fromUserId,int system,
                     String toUserId,int type,String content,int isPrivate,
                     String fromUserRole, String memberCount, String memberHeadUrl,
                     String groupName,String userName,String value,
                     int msgType,int sellerDeliver,
                     SendMessageSourceCallback callback);

    public interface SendMessageSourceCallback{
        void onLoaded(BaseModel sendMsgModel);

        void onNotAvailable(String error);
    }
}
