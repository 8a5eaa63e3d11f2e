// Stand-in for MobPush of the MobTech push SDK (com.mob.pushsdk, not served): a plain stand-in without a push
// backend; the answer of an asynchronous query.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
