/*
 * Fetches profile data for the users named in one userIDs string from a remote source and reports
 * it to the view. The constructor stores the view and creates the source, and detachPresenter
 * nulls the view so late replies are ignored. The load callback filters the reply before checking
 * its result.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ChatUserDataView;
import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.model.source.remoteSource.RemoteChatUserDataSource;
import com.alrezo.model.source.sourceInterface.ChatUserDataSource;

public class ChatUserDataPresenter extends BasePresenter<ChatUserDataView> {

    private RemoteChatUserDataSource chatUserDataSource;
    private ChatUserDataView chatUserDataView;

    public ChatUserDataPresenter(ChatUserDataView chatUserDataView){
        this.chatUserDataView = chatUserDataView;
        attachPresenter(chatUserDataView);

        chatUserDataSource = new RemoteChatUserDataSource();
    }

    /**
     * 获取用户列表数据
     */
    public void getUserData( String userIDs){

        chatUserDataSource.getUserData(userIDs, new ChatUserDataSource.GetChatUserDataCallback() {
            @Override
            public void onUserDataLoaded(ChatUserDataModel chatUserDataModel) {

                if(chatUserDataView != null ){
                    // A null model or an empty content list is reported as failure with the fixed
                    // message "未找到信息" before result is read, so an empty success reply never
                    // reaches getUserDataSuccess.
                    if(chatUserDataModel!=null && chatUserDataModel.getContent().size()>0) {
                        if (chatUserDataModel.getResult().equals("success")) {
                            chatUserDataView.getUserDataSuccess(chatUserDataModel);
                        } else if (chatUserDataModel.getResult().equals("fail")) {
                            chatUserDataView.getUserDataFail(chatUserDataModel.getError());
                        }
                    }else {
                        chatUserDataView.getUserDataFail("未找到信息");
                    }
                }
            }

            @Override
            public void onUserDataNotAvailable(String error) {

                if(chatUserDataView != null ){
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
