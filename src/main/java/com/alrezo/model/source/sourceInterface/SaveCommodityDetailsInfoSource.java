/*
 * Declares one save that takes all its fields as a Map of String to String and reports a BaseModel
 * via MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

import java.util.Map;

public interface SaveCommodityDetailsInfoSource {
    void saveCommodityDetailsInfo(Map<String, String> hashMap,MyBaseCallback<BaseModel> callback);
}
