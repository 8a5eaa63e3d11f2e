/*
 * Two goods-detail lookups that take the same goods ID and coordinates and report the same
 * CommodityContentGroupModel type.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetNewGoodsDetailsSource {
    void getNewGoodsDetails(int goodsID, double lat, double lng, MyBaseCallback<CommodityContentGroupModel> callBack);


    /**
     * Separate entry point named for editing; its signature matches getNewGoodsDetails, so callers
     * choose by method name alone.
     */
    void getNewGoodsDetailForEdit(int goodID, double lat, double lng, MyBaseCallback<CommodityContentGroupModel> callback);
}
