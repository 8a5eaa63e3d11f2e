/*
 * Declares one post in which every field, including loginID, score and goodsType, is passed as a
 * String; the outcome arrives as a BaseModel or a message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface PostEvaluateSource {
    void postEvaluate(String goodsId,String loginID,String content,String image1,String image2,String score,String goodsType,String addAppend,PostEvaluateSourceCallback postEvaluateSourceCallback);

    interface PostEvaluateSourceCallback {
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String msg);
    }
}
