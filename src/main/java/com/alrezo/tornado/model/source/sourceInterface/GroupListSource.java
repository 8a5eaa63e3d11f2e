/*
 * Paged group-list request with ten arguments before the callback, all passed by position; name,
 * place, agentId and state are consecutive Strings, so swapping any two of them still compiles.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GroupListSource {
    void groupList(int page,
                   int amount,
                   int placeID,
                   String sort,
                   int ownerID,
                   String name,
                   String place,
                   String agentId,
                   String state,
                   int startAmount,
                   MyBaseCallback<GroupListModel> callBack);
}
