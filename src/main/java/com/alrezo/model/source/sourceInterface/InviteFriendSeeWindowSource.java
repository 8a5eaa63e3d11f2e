/*
 * One call sends a shop id with name, company and three String type values, and answers with a
 * BaseModel or a message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface InviteFriendSeeWindowSource {
    void inviteFriendSeeWindow(int shopId, String name,
                               String company, String type,
                               String type1, String type2,
                               inviteFriendSeeWindowSourceCallback callback);

    /**
     * The callback interface name starts with a lowercase letter and must be written exactly that
     * way when it is implemented or referenced.
     */
    public interface inviteFriendSeeWindowSourceCallback {
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String msg);
    }
}
