/*
 * Integer codes for friend-apply states, where -1 means none.
 */
package com.lornera.jim.chat.message;

class FriendApplyType {
    static final int NONE = -1;
    static final int ADD = 0;
    static final int CONFIRM = 1;
}
