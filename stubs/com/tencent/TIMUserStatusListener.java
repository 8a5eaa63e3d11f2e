// Stand-in for the IM SDK 3.x user-status listener (Tencent IM, not served): the callbacks that the SDK makes when
// the session is taken over by another device or its signature expires; without an IM backend nothing calls them.
package com.tencent;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
