/*
 * Loads chat profile data for a string of user IDs from a remote source and reports it to the
 * view. The load callback checks three things in order: that the view is still attached, that the
 * model has at least one content entry, and then the result string. detachPresenter nulls the view
 * field, so callbacks arriving later do nothing.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteChatUserDataSource;
import com.alrezo.tornado.model.source.sourceInterface.ChatUserDataSource;

public class ChatUserDataPresenter extends BasePresenter<ChatUserDataView> {

    private RemoteChatUserDataSource remoteChatUserDataSource;
    private ChatUserDataView chatUserDataView;

    public ChatUserDataPresenter(ChatUserDataView chatUserDataView) {
        this.chatUserDataView = chatUserDataView;
        attachPresenter(chatUserDataView);
        remoteChatUserDataSource = new RemoteChatUserDataSource();
    }

    /**
     * userIDs is passed to the source as one string; the presenter does not split or check it.
     */
    public void getUserData(String userIDs) {
        remoteChatUserDataSource.getUserData(userIDs, new ChatUserDataSource.GetChatUserDataCallback() {
            @Override
            public void onUserDataLoaded(ChatUserDataModel chatUserDataModel) {
                if (chatUserDataView != null) {
                    // A null model or an empty content list is reported as a failure with a fixed
                    // message, even when the result is "success".
                    if (chatUserDataModel != null && chatUserDataModel.getContent().size() > 0) {
                        if (chatUserDataModel.getResult().equals("success")) {
                            chatUserDataView.getUserDataSuccess(chatUserDataModel);
                        } else if (chatUserDataModel.getResult().equals("fail")) {
                            chatUserDataView.getUserDataFail(chatUserDataModel.getError());
                        }
                    } else {
                        chatUserDataView.getUserDataFail("未找到信息");
                    }
                }
            }

            @Override
            public void onUserDataNotAvailable(String error) {
                if (chatUserDataView != null) {
                    // Source-level errors skip the content check and go straight to
                    // getUserDataFail.
                    chatUserDataView.getUserDataFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        chatUserDataView = null;
    }
}
