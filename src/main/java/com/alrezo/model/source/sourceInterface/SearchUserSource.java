/*
 * Declares a lookup by account string, answered through the shared generic callback typed to
 * ChatUserDataModel.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.model.source.MyBaseCallback;

public interface SearchUserSource {

    void searchUser(String account,MyBaseCallback<ChatUserDataModel> callback);

}
