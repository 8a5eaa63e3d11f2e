/*
 * Two actions that each take an integer type; favour also takes a user ID, and both report a
 * BaseModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GoodsFavourSource {
    void favour(int userId, int type, MyBaseCallback<BaseModel> callback);

    void addFavourNum(int type, MyBaseCallback<BaseModel> callback);
}
