/*
 * Invite request for a Dingchuang ID that passes user, session, date, start and end as strings and
 * is answered with a BaseModel or a message.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface InviteFriendSeeWindowSource {

    interface inviteFriendSeeWindowSourceCallback {

        void onLoaded(BaseModel tezhengListModel);

        void onNotAvailable(String msg);
    }

    void inviteFriendSeeWindow(int dingchuangID, String userID, String sessionID, String date, String start, String end, inviteFriendSeeWindowSourceCallback callback);

}
