/*
 * Declares one save taking a String-to-String map and returning a SpecificationModel through
 * MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.SpecificationModel;
import com.alrezo.model.source.MyBaseCallback;

import java.util.Map;

public interface SaveGoodsMultiSpecificationInfoSource {
    void saveGoodsMultiSpecificationInfo(Map<String,String> map, MyBaseCallback<SpecificationModel> callback);
}
