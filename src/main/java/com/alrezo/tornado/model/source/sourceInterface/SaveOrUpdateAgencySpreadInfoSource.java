/*
 * Saves or updates promotion data for a goods id, with agency price and activity flag passed as
 * strings, and returns an AgencySpreadInfoModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AgencySpreadInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * description :保存或更新商品促销信息
 */

public interface SaveOrUpdateAgencySpreadInfoSource {
    void saveOrUpdateAgencySpreadInfo(String goodsId, String agencyPrice, String isActivity,MyBaseCallback<AgencySpreadInfoModel> request);
}
