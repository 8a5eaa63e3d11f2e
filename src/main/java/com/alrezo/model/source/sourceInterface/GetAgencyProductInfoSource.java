/*
 * Paged product-info fetch keyed by an int id and a String parentId that reports an
 * AgencyProductInfoModel.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.AgencyProductInfoModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetAgencyProductInfoSource {
    void getAgencyProductInfoList(int id, String parentId, int pageCount, MyBaseCallback<AgencyProductInfoModel> myBaseCallback);
}
