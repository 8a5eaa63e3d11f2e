// Stand-in for EMClient of the served EaseMob SDK (io.hyphenate:hyphenate-chat 3.9.2), whose class files lack the stack
// map frames that a JVM requires (it refuses them with a VerifyError). This program never initialises the client or
// signs in to it (only the older version did), so, as the SDK does before a sign-in, the client reports that it is not initialised and
// not signed in, and its managers refuse every server call with USER_NOT_LOGIN.
package com.hyphenate.chat;

import com.hyphenate.EMConnectionListener;

import java.util.ArrayList;
import java.util.List;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();

    public static EMClient getInstance() {
        return instance;
    }

    public boolean isSdkInited() {
        return false;
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    /** The client is never initialised here, so a sign-in fails at once, as the SDK's does before init. */
    public void login(String userName, String password, com.hyphenate.EMCallBack callback) {
        callback.onError(com.hyphenate.EMError.GENERAL_ERROR, "SDK is not initialized");
    }

    public int logout(boolean unbindToken) {
        return 0;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }
}
