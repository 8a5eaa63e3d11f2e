// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; a friend's profile with the alias this user gave them.
package com.raldazo.im.model;

public class FriendInfo extends UserInfo {

    private String mAlias;

    public String getAlias() {
        return mAlias;
    }
}
