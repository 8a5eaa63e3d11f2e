/*
 * Declares an invite call that returns void, so its outcome arrives through the callback as a
 * BaseModel or a failure message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface InviteLiveSource {
    void inviteLive(int userId, int liveId, String userIds, InviteLiveSourceCallback callback);

    interface InviteLiveSourceCallback {
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String msg);
    }
}
