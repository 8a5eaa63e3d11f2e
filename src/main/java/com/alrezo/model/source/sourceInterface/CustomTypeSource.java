/*
 * Declares getCustomType, keyed by an int memberId and a String goodsId, which delivers a
 * GoodsCustomModel through MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.GoodsCustomModel;
import com.alrezo.model.source.MyBaseCallback;

public interface CustomTypeSource {

    void getCustomType(int memberId, String goodsId, MyBaseCallback<GoodsCustomModel> callback);
}
