// Stand-in for EMChatManager of the served EaseMob SDK (io.hyphenate:hyphenate-chat 3.9.2), whose class files lack the stack
// map frames that a JVM requires (it refuses them with a VerifyError). This program never initialises the client or
// signs in to it (only the older version did), so, as the SDK does before a sign-in, there is no conversation, and nothing is sent.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final List<EMMessageListener> messageListeners = new ArrayList<>();

    EMChatManager() {
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return null;
    }

    public Map<String, EMConversation> getAllConversations() {
        return new HashMap<>();
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        return false;
    }

    public void sendMessage(EMMessage message) {
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }
}
