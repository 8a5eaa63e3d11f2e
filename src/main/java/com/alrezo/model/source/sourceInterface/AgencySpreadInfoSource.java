/*
 * Declares a fetch with no parameters that hands an AgencySpreadInfoModel to the supplied
 * MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.AgencySpreadInfoModel;
import com.alrezo.model.source.MyBaseCallback;

public interface AgencySpreadInfoSource {
    void getAgencySpreadInfo(MyBaseCallback<AgencySpreadInfoModel> callback);
}
