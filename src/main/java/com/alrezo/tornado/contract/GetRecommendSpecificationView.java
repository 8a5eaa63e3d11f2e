/*
 * Specializes AbstractBaseView with GetRecommendedSpecificationsModel as its type argument and
 * adds no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GetRecommendedSpecificationsModel;

public interface GetRecommendSpecificationView extends AbstractBaseView<GetRecommendedSpecificationsModel> {
}
