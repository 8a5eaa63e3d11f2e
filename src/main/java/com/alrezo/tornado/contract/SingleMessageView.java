/*
 * View callbacks for loading messages: success passes a list of SystemMessageContentModel items,
 * and failure passes a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.systemmessage.SystemMessageContentModel;

import java.util.List;

public interface SingleMessageView extends BaseView {

    void getSingleMessageSuccess(List<SystemMessageContentModel> messages);

    void getSingleMessageFail(String message);

}
