/*
 * Moves the items named in a single ids string into favorites, answering with a BaseModel through
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * description :移入收藏夹
 */

public interface MoveToFavoritesSource {
    void moveToFavorites(String ids, MyBaseCallback<BaseModel> callback);
}
