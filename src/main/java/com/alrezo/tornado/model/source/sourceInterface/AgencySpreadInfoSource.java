/*
 * Declares a fetch with no parameters for an AgencySpreadInfoModel, which is delivered through a
 * generic MyBaseCallback rather than returned.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AgencySpreadInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface AgencySpreadInfoSource {

    void getAgencySpreadInfo(MyBaseCallback<AgencySpreadInfoModel> callback);

}
