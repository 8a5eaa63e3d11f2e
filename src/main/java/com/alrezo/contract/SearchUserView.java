/*
 * Receives matching users as a list of ChatUserDataContentModel entries, or an error message on
 * failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.chatuserdata.ChatUserDataContentModel;

import java.util.List;

public interface SearchUserView extends BaseView{
    void searchUserSuccess(List<ChatUserDataContentModel> chatUserDataContentModels);
    void searchUserFail(String errorMsg);
}
