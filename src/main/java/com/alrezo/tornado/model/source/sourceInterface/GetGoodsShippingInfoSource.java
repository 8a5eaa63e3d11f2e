/*
 * Lookup by a String goodsId whose reply wraps a HashMap from Integer keys to FreightInfoModel
 * inside AbsNewBaseModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.FreightInfoModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

import java.util.HashMap;

public interface GetGoodsShippingInfoSource {
    void getGoodsShippingInfo(String goodsId, MyBaseCallback<AbsNewBaseModel<HashMap<Integer, FreightInfoModel>>> baseCallback);
}
