// Stand-in for the IM demo modules of the Tencent IM SDK (com.tencent.qcloud, not served): without an IM backend;
// a chat's presenter; the history is empty; a sent message joins the chat's list and its conversation, then fails
// there with "IM service not available".
package com.tencent.qcloud.presentation.presenter;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;

import java.util.ArrayList;

public class ChatPresenter {
    static final int ERR_NO_SERVICE = 6013;
    static final String NO_SERVICE = "IM service not available";

    protected ChatView view;
    protected final String identify;
    protected final TIMConversationType type;
    private final TIMConversation conversation;

    public ChatPresenter(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        this.identify = identify;
        this.type = type;
        conversation = new TIMConversation(type, identify);
    }

    public void start() {
        getMessage(null);
    }

    public void stop() {
    }

    public void detachPresenter() {
        view = null;
    }

    /** Loads the page of messages before the given one (the newest page for null): none here. */
    public void getMessage(TIMMessage message) {
        if (view != null) view.showMessage(new ArrayList<TIMMessage>());
    }

    public void readMessages() {
    }

    public void saveDraft(TIMMessage message) {
    }

    /** The message is shown while it is sent (the view marks it by its id when the send fails), then sent. */
    public void sendMessage(final TIMMessage message) {
        if (view != null) view.showMessage(message);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (view != null) view.onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                if (view != null) view.onSendMessageSuccess(sent);
            }
        });
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callback) {
        conversation.sendMessage(message, callback);
    }

    public void sendOnlineMessage(TIMMessage message) {
        sendMessage(message);
    }

    public void revokeMessage(TIMMessage message) {
        if (view != null) view.showToast(NO_SERVICE);
    }
}
