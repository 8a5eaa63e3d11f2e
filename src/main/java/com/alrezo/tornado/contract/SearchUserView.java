/*
 * Declares callbacks that receive a list of ChatUserDataContentModel on success or an error string
 * on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;

import java.util.List;

public interface SearchUserView extends BaseView{
    void searchUserSuccess(List<ChatUserDataContentModel> data);
    void searchUserFail(String error);
}
