// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; sending, loading and searching messages.
package com.raldazo.im.interfaces;

import com.raldazo.im.JIMConst;
import com.raldazo.im.model.Conversation;
import com.raldazo.im.model.GetMessageOptions;
import com.raldazo.im.model.Message;
import com.raldazo.im.model.MessageContent;
import com.raldazo.im.model.MessageOptions;
import com.raldazo.im.model.MessageQueryOptions;
import com.raldazo.im.model.MessageReaction;
import com.raldazo.im.model.SearchConversationsResult;
import com.raldazo.im.model.UserInfo;

import java.util.List;

public interface IMessageManager {

    Message sendMessage(MessageContent content, Conversation conversation, ISendMessageCallback callback);

    Message sendMessage(MessageContent content, Conversation conversation, MessageOptions options,
                        ISendMessageCallback callback);

    Message sendMediaMessage(MessageContent content, Conversation conversation, ISendMediaMessageCallback callback);

    Message resendMessage(Message message, ISendMessageCallback callback);

    Message resendMediaMessage(Message message, ISendMediaMessageCallback callback);

    void getMessages(Conversation conversation, JIMConst.PullDirection direction, GetMessageOptions options,
                     IGetMessagesCallbackV3 callback);

    List<Message> searchMessageInConversation(Conversation conversation, String searchContent, int count,
                                              long timestamp, JIMConst.PullDirection direction,
                                              List<String> contentTypes, List<String> senderUserIds);

    void searchConversationsWithMessageContent(MessageQueryOptions options,
                                               ISearchConversationWithMessageContentCallback callback);

    void sendReadReceipt(Conversation conversation, List<String> messageIds, ISimpleCallback callback);

    void clearMessages(Conversation conversation, long startTime, ISimpleCallback callback);

    void deleteMessagesByClientMsgNoList(Conversation conversation, List<Long> clientMsgNos, boolean forAllUsers,
                                         ISimpleCallback callback);

    void addListener(String key, IMessageListener listener);

    void removeListener(String key);

    interface ISimpleCallback {
        void onSuccess();

        void onError(int errorCode);
    }

    interface ISendMessageCallback {
        void onSuccess(Message message);

        void onError(Message message, int errorCode);
    }

    interface ISendMediaMessageCallback {
        void onProgress(int progress, Message message);

        void onSuccess(Message message);

        void onError(Message message, int errorCode);

        void onCancel(Message message);
    }

    interface IGetMessagesCallbackV3 {
        void onGetMessages(List<Message> messages, long timestamp, boolean hasMore, int errorCode);
    }

    interface ISearchConversationWithMessageContentCallback {
        void onComplete(List<SearchConversationsResult> results);
    }

    interface IMessageListener {
        void onMessageReceive(Message message);

        void onMessageRecall(Message message);

        void onMessageDelete(Conversation conversation, List<Long> clientMsgNos);

        void onMessageClear(Conversation conversation, long timestamp, String senderId);

        void onMessageUpdate(Message message);

        void onMessageReactionAdd(Conversation conversation, MessageReaction reaction);

        void onMessageReactionRemove(Conversation conversation, MessageReaction reaction);

        void onMessageSetTop(Message message, UserInfo operator, boolean isTop);
    }
}
