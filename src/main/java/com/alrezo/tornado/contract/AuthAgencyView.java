/*
 * Binds AbstractBaseView to AgencyInfoModel, so onSuccess receives an AgencyInfoModel.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AgencyInfoModel;

public interface AuthAgencyView extends AbstractBaseView<AgencyInfoModel> {
}
