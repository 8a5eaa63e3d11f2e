// Stand-in for EMChatRoomManager of the served EaseMob SDK (io.hyphenate:hyphenate-chat 3.9.2), whose class files lack the stack
// map frames that a JVM requires (it refuses them with a VerifyError). This program never initialises the client or
// signs in to it (only the older version did), so, as the SDK does before a sign-in, no chat room is joined, so leaving one does nothing.
package com.hyphenate.chat;

public class EMChatRoomManager {
    EMChatRoomManager() {
    }

    public void leaveChatRoom(String roomId) {
    }
}
