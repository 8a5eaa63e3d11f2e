// Stand-in for EMGroupManager of the served EaseMob SDK (io.hyphenate:hyphenate-chat 3.9.2), whose class files lack the stack
// map frames that a JVM requires (it refuses them with a VerifyError). This program never initialises the client or
// signs in to it (only the older version did), so, as the SDK does before a sign-in, no group is known locally and every server call is refused with
// USER_NOT_LOGIN.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    private final List<EMGroupChangeListener> groupChangeListeners = new ArrayList<>();

    EMGroupManager() {
    }

    static HyphenateException notLoggedIn() {
        return new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
    }

    public EMGroup getGroup(String groupId) {
        return null;
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        throw notLoggedIn();
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        throw notLoggedIn();
    }

    public EMCursorResult<String> fetchGroupMembers(String groupId, String cursor, int pageSize) throws HyphenateException {
        throw notLoggedIn();
    }

    public void addUsersToGroup(String groupId, String[] newMembers) throws HyphenateException {
        throw notLoggedIn();
    }

    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        throw notLoggedIn();
    }

    public void changeGroupName(String groupId, String changedGroupName) throws HyphenateException {
        throw notLoggedIn();
    }

    public void joinGroup(String groupId) throws HyphenateException {
        throw notLoggedIn();
    }

    public void applyJoinToGroup(String groupId, String reason) throws HyphenateException {
        throw notLoggedIn();
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        throw notLoggedIn();
    }

    public void blockGroupMessage(String groupId) throws HyphenateException {
        throw notLoggedIn();
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        throw notLoggedIn();
    }

    public void acceptApplication(String username, String groupId) throws HyphenateException {
        throw notLoggedIn();
    }

    public void declineApplication(String username, String groupId, String reason) throws HyphenateException {
        throw notLoggedIn();
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        groupChangeListeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        groupChangeListeners.remove(listener);
    }
}
