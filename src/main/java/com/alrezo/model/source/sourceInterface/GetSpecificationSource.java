/*
 * Fetch by goodsId that delivers a SpecificationModel through the generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.SpecificationModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetSpecificationSource {
    //获取规格列表

    void getSpecification(int goodsId,
                          MyBaseCallback<SpecificationModel> callback);
}
