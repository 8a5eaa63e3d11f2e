/*
 * Paged keyword search in which pageSize comes after keyword rather than next to page, so the
 * argument order matters.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AgencyProductInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetAgencyProductInfoSource {

    void getAgencyProductInfoList(int page, String keyword, int pageSize, MyBaseCallback<AgencyProductInfoModel> myBaseCallback);
}
