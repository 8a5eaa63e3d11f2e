/*
 * Goods-detail fetch that passes latitude and longitude as doubles along with the id and delivers
 * a CommodityContentGroupModel.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetNewGoodsDetailsByGoodsIDSource {

    // <p><strong>新版商品详情</strong></p>
    void getNewGoodsDetailsByGoodsID(int id, double latitude, double longitude, MyBaseCallback<CommodityContentGroupModel> myBaseCallback);
}
