/*
 * Declares one call taking cartIds as a single String and reporting a BaseModel via
 * MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface MoveToFavoritesSource {
    void moveToFavorites(String cartIds, MyBaseCallback<BaseModel> callback);
}
