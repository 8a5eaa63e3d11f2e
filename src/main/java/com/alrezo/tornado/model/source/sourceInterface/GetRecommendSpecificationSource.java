/*
 * Paged recommended-specification request for a goods ID, with the result arriving as
 * GetRecommendedSpecificationsModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GetRecommendedSpecificationsModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetRecommendSpecificationSource {
    void getRecommendSpecification(int page1, int goodsId, MyBaseCallback<GetRecommendedSpecificationsModel> callBack);
}
