/*
 * Parameterless fetch that delivers an AgencyInfoModel through the shared generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetAgencyInfoSource {
    void getAgencyInfoSource(MyBaseCallback<AgencyInfoModel> myBaseCallback);
}
