/*
 * Binds AbstractBaseView to AgencySpreadInfoModel, adding no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AgencySpreadInfoModel;

public interface SaveOrUpdateAgencySpreadInfoView extends AbstractBaseView<AgencySpreadInfoModel>{
}
