// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; the message manager. A sent message is built locally,
// marked failed and reported through the callback's onError; history and searches answer empty
// lists.
package com.raldazo.im.internal;

import com.raldazo.im.JIM;
import com.raldazo.im.JIMConst;
import com.raldazo.im.interfaces.IMessageManager;
import com.raldazo.im.internal.model.ConcreteMessage;
import com.raldazo.im.model.Conversation;
import com.raldazo.im.model.GetMessageOptions;
import com.raldazo.im.model.Message;
import com.raldazo.im.model.MessageContent;
import com.raldazo.im.model.MessageOptions;
import com.raldazo.im.model.MessageQueryOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class OfflineMessageManager implements IMessageManager {

    private final Map<String, IMessageListener> listeners = new LinkedHashMap<>();
    private final AtomicLong nextClientMsgNo = new AtomicLong(1);

    @Override
    public Message sendMessage(MessageContent content, Conversation conversation, ISendMessageCallback callback) {
        return sendMessage(content, conversation, null, callback);
    }

    @Override
    public Message sendMessage(MessageContent content, Conversation conversation, MessageOptions options,
                               ISendMessageCallback callback) {
        ConcreteMessage message = newFailedMessage(content, conversation);
        if (callback != null) JIM.post(() -> callback.onError(message, JIMConst.ERROR_NOT_CONNECTED));
        return message;
    }

    @Override
    public Message sendMediaMessage(MessageContent content, Conversation conversation,
                                    ISendMediaMessageCallback callback) {
        ConcreteMessage message = newFailedMessage(content, conversation);
        if (callback != null) JIM.post(() -> callback.onError(message, JIMConst.ERROR_NOT_CONNECTED));
        return message;
    }

    @Override
    public Message resendMessage(Message message, ISendMessageCallback callback) {
        message.setState(Message.MessageState.FAIL);
        if (callback != null) JIM.post(() -> callback.onError(message, JIMConst.ERROR_NOT_CONNECTED));
        return message;
    }

    @Override
    public Message resendMediaMessage(Message message, ISendMediaMessageCallback callback) {
        message.setState(Message.MessageState.FAIL);
        if (callback != null) JIM.post(() -> callback.onError(message, JIMConst.ERROR_NOT_CONNECTED));
        return message;
    }

    @Override
    public void getMessages(Conversation conversation, JIMConst.PullDirection direction, GetMessageOptions options,
                            IGetMessagesCallbackV3 callback) {
        if (callback != null) {
            JIM.post(() -> callback.onGetMessages(new ArrayList<>(), 0L, false, JIMConst.ERROR_NOT_CONNECTED));
        }
    }

    @Override
    public List<Message> searchMessageInConversation(Conversation conversation, String searchContent, int count,
                                                     long timestamp, JIMConst.PullDirection direction,
                                                     List<String> contentTypes, List<String> senderUserIds) {
        return new ArrayList<>();
    }

    @Override
    public void searchConversationsWithMessageContent(MessageQueryOptions options,
                                                      ISearchConversationWithMessageContentCallback callback) {
        if (callback != null) JIM.post(() -> callback.onComplete(new ArrayList<>()));
    }

    @Override
    public void sendReadReceipt(Conversation conversation, List<String> messageIds, ISimpleCallback callback) {
        fail(callback);
    }

    @Override
    public void clearMessages(Conversation conversation, long startTime, ISimpleCallback callback) {
        fail(callback);
    }

    @Override
    public void deleteMessagesByClientMsgNoList(Conversation conversation, List<Long> clientMsgNos,
                                                boolean forAllUsers, ISimpleCallback callback) {
        fail(callback);
    }

    @Override
    public synchronized void addListener(String key, IMessageListener listener) {
        listeners.put(key, listener);
    }

    @Override
    public synchronized void removeListener(String key) {
        listeners.remove(key);
    }

    private ConcreteMessage newFailedMessage(MessageContent content, Conversation conversation) {
        ConcreteMessage message = new ConcreteMessage();
        message.setConversation(conversation);
        message.setContent(content);
        message.setContentType(content == null ? null : content.getContentType());
        message.setDirection(Message.MessageDirection.SEND);
        message.setState(Message.MessageState.FAIL);
        message.setClientMsgNo(nextClientMsgNo.getAndIncrement());
        message.setTimestamp(System.currentTimeMillis());
        message.setSenderUserId(JIM.getInstance().getCurrentUserId());
        return message;
    }

    private static void fail(ISimpleCallback callback) {
        if (callback != null) JIM.post(() -> callback.onError(JIMConst.ERROR_NOT_CONNECTED));
    }
}
