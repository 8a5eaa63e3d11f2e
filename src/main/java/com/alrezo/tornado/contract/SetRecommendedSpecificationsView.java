/*
 * Binds AbstractBaseView to SetRecommendedSpecificationsModel, adding no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.SetRecommendedSpecificationsModel;

public interface SetRecommendedSpecificationsView extends AbstractBaseView<SetRecommendedSpecificationsModel>{
}
