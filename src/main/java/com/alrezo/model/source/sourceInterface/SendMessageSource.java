/*
 * Declares one message-sending call with sender, receiver, format, content and media-size
 * arguments; its outcome returns through the nested callback as a BaseModel or a message string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface SendMessageSource {


    void sendMessage(String from,int merchantid,String to,int accountType,String  merchantIDs,
                     int msgFormat , String content,String merchantID ,String imageURL ,String fileURL,int imageWidth,int imageHeight,SendMessageSourceCallback callback);



    interface SendMessageSourceCallback {

        void onLoaded(BaseModel data);

        void onNotAvailable(String msg);
    }

}
