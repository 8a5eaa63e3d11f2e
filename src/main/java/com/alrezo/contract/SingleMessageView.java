/*
 * Receives single messages as a list of SystemMessageContentModel entries, or an error message on
 * failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.systemmessage.SystemMessageContentModel;

import java.util.List;

public interface SingleMessageView extends BaseView{
    void getSingleMessageSuccess(List<SystemMessageContentModel> contentModels);
    void getSingleMessageFail(String errorMsg);
}
