/*
 * Submits one review tied to merge order, order, shop and goods ids, with a rate, text, an images
 * string and an anonymity flag.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * description :提交评价
 */

public interface PostEvaluateSource {
    void postEvaluate(String mergeOrderNo, int orderId, int shopId, int goodsId, int goodsRate,
                      String content, String images, int isAnonymous, MyBaseCallback<BaseModel> callback);
}
