// Stand-in for EMContactManager of the served EaseMob SDK (io.hyphenate:hyphenate-chat 3.9.2), whose class files lack the stack
// map frames that a JVM requires (it refuses them with a VerifyError). This program never initialises the client or
// signs in to it (only the older version did), so, as the SDK does before a sign-in, every server call is refused with USER_NOT_LOGIN.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class EMContactManager {
    private EMContactListener contactListener;

    EMContactManager() {
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        throw EMGroupManager.notLoggedIn();
    }

    public List<String> getBlackListFromServer() throws HyphenateException {
        throw EMGroupManager.notLoggedIn();
    }

    public void addContact(String username, String reason) throws HyphenateException {
        throw EMGroupManager.notLoggedIn();
    }

    public void deleteContact(String username) throws HyphenateException {
        throw EMGroupManager.notLoggedIn();
    }

    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        throw EMGroupManager.notLoggedIn();
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        throw EMGroupManager.notLoggedIn();
    }

    public void acceptInvitation(String username) throws HyphenateException {
        throw EMGroupManager.notLoggedIn();
    }

    public void declineInvitation(String username) throws HyphenateException {
        throw EMGroupManager.notLoggedIn();
    }

    public void setContactListener(EMContactListener listener) {
        // Holds one listener, so a later call replaces it; the SDK keeps every listener set.
        contactListener = listener;
    }

    public void removeContactListener(EMContactListener listener) {
        if (contactListener == listener) {
            contactListener = null;
        }
    }
}
