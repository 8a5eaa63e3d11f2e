/*
 * Declares one call keyed by a detailToken String that reports a BaseModel through MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface ScanCodeSettlementSource {
    void scanCodeSettlement(String detailToken, MyBaseCallback<BaseModel> callback);
}
