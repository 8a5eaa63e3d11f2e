/*
 * Declares one save-or-update taking loginId, infoContent and infoName as Strings and yielding an
 * AgencySpreadInfoModel through MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.AgencySpreadInfoModel;
import com.alrezo.model.source.MyBaseCallback;

public interface SaveOrUpdateAgencySpreadInfoSource {
    void saveOrUpdateAgencySpreadInfo(String loginId, String infoContent, String infoName, MyBaseCallback<AgencySpreadInfoModel> callback);
}
