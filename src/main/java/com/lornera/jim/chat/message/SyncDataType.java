/*
 * Integer codes for kinds of sync data, where zero means none.
 */
package com.lornera.jim.chat.message;

class SyncDataType {
    static final int NONE = 0;
    static final int FRIEND_ALIAS = 1;
}
