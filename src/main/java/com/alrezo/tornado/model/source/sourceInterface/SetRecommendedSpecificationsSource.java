/*
 * Contract taking category, goods and specification IDs and returning a
 * SetRecommendedSpecificationsModel through the generic MyBaseCallback rather than a dedicated
 * callback interface.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.SetRecommendedSpecificationsModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface SetRecommendedSpecificationsSource {


    void setRecommendedSpecifications(int categoryId, int goodsId, int specificationId, MyBaseCallback<SetRecommendedSpecificationsModel> callback);

}
