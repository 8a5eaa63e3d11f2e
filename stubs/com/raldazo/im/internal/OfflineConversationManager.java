// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; the conversation manager. Without a server there are no
// conversations: the list is empty, lookups answer null, a draft has no conversation to stay with,
// and changes report "not connected".
package com.raldazo.im.internal;

import com.raldazo.im.JIM;
import com.raldazo.im.JIMConst;
import com.raldazo.im.interfaces.IConversationManager;
import com.raldazo.im.model.Conversation;
import com.raldazo.im.model.ConversationInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OfflineConversationManager implements IConversationManager {

    private final Map<String, IConversationListener> listeners = new LinkedHashMap<>();

    @Override
    public List<ConversationInfo> getConversationInfoList() {
        return new ArrayList<>();
    }

    @Override
    public ConversationInfo getConversationInfo(Conversation conversation) {
        return null;
    }

    @Override
    public int getTotalUnreadCount() {
        return 0;
    }

    @Override
    public void createConversationInfo(Conversation conversation, ICreateConversationInfoCallback callback) {
        if (callback != null) JIM.post(() -> callback.onError(JIMConst.ERROR_NOT_CONNECTED));
    }

    @Override
    public void deleteConversationInfo(Conversation conversation, ISimpleCallback callback) {
        fail(callback);
    }

    @Override
    public void setMute(Conversation conversation, boolean isMute, ISimpleCallback callback) {
        fail(callback);
    }

    @Override
    public void setTop(Conversation conversation, boolean isTop, ISimpleCallback callback) {
        fail(callback);
    }

    @Override
    public void setDraft(Conversation conversation, String draft) {
    }

    @Override
    public void clearDraft(Conversation conversation) {
    }

    @Override
    public void clearUnreadCount(Conversation conversation, ISimpleCallback callback) {
        fail(callback);
    }

    @Override
    public synchronized void addListener(String key, IConversationListener listener) {
        listeners.put(key, listener);
    }

    @Override
    public synchronized void removeListener(String key) {
        listeners.remove(key);
    }

    private static void fail(ISimpleCallback callback) {
        if (callback != null) JIM.post(() -> callback.onError(JIMConst.ERROR_NOT_CONNECTED));
    }
}
