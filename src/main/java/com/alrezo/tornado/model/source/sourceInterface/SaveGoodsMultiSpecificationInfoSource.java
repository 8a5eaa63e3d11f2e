/*
 * Saves multi-spec goods data sent as a string map; the reply wraps a MultiSpecificationBean,
 * nested deep inside CommodityContentGroupModel, in an AbsBaseModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

import java.util.Map;

/**
 * description :保存商品多规格信息
 */

public interface SaveGoodsMultiSpecificationInfoSource {
    void saveGoodsMultiSpecificationInfo(Map<String, String> map, MyBaseCallback<AbsBaseModel<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>> callback);
}
