// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; conversation list and settings.
package com.raldazo.im.interfaces;

import com.raldazo.im.model.Conversation;
import com.raldazo.im.model.ConversationInfo;

import java.util.List;

public interface IConversationManager {

    List<ConversationInfo> getConversationInfoList();

    ConversationInfo getConversationInfo(Conversation conversation);

    int getTotalUnreadCount();

    void createConversationInfo(Conversation conversation, ICreateConversationInfoCallback callback);

    void deleteConversationInfo(Conversation conversation, ISimpleCallback callback);

    void setMute(Conversation conversation, boolean isMute, ISimpleCallback callback);

    void setTop(Conversation conversation, boolean isTop, ISimpleCallback callback);

    void setDraft(Conversation conversation, String draft);

    void clearDraft(Conversation conversation);

    void clearUnreadCount(Conversation conversation, ISimpleCallback callback);

    void addListener(String key, IConversationListener listener);

    void removeListener(String key);

    interface ISimpleCallback {
        void onSuccess();

        void onError(int errorCode);
    }

    interface ICreateConversationInfoCallback {
        void onSuccess(ConversationInfo conversationInfo);

        void onError(int errorCode);
    }

    interface IConversationListener {
        void onConversationInfoAdd(List<ConversationInfo> conversationInfoList);

        void onConversationInfoUpdate(List<ConversationInfo> conversationInfoList);

        void onConversationInfoDelete(List<ConversationInfo> conversationInfoList);

        void onTotalUnreadMessageCountUpdate(int count);
    }
}
