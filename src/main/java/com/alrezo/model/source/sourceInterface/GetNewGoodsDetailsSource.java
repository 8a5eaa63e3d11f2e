/*
 * Same call shape and result type as the ByGoodsID variant, with goodsId first, then latitude,
 * then longitude.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetNewGoodsDetailsSource {
    // <p><strong>新版商品详情</strong></p>
    void getNewGoodsDetails(int goodsId,double Latitude,double Longitude, MyBaseCallback<CommodityContentGroupModel>  myBaseCallback);
}
