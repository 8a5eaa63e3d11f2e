/*
 * Saves goods detail fields passed as a string-to-string map, so the caller decides the keys; the
 * reply is a BaseModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

import java.util.Map;

/**
 * description :保存商品详情信息
 *
 */

public interface SaveCommodityDetailsInfoSource {
    void saveCommodityDetailsInfo(Map<String, String> map, MyBaseCallback<BaseModel> callback);
}
