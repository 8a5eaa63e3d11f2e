/*
 * Two calls both report a BaseModel: one is keyed by goodsId and type, the other by dynamicID
 * only.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GoodsFavourSource {
    void favour(int goodsId, int type,
                MyBaseCallback<BaseModel> myBaseCallback);

    void addFavourNum(int dynamicID, MyBaseCallback<BaseModel> myBaseCallback);


}
