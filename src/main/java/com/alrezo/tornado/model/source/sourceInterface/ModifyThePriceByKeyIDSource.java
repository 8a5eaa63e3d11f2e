/*
 * Sets a sale price and an original price, both as doubles, for the item named by a string key id.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * 改价
 */

public interface ModifyThePriceByKeyIDSource {
    void modifyThePriceByKeyID(String keyId, double salePrice, double originalPrice,
                               MyBaseCallback<BaseModel> callback);
}
