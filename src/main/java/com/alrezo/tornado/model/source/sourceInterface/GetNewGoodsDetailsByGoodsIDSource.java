/*
 * Looks up goods details by goods ID plus a latitude/longitude pair of doubles, delivering a
 * CommodityContentGroupModel via MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetNewGoodsDetailsByGoodsIDSource {
    void getNewGoodsDetailsByGoodsID(int goodsID, double lat, double lng, MyBaseCallback<CommodityContentGroupModel> callBack);
}
