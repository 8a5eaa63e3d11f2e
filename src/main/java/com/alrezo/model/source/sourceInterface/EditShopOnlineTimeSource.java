/*
 * One call sends a start and an end time and reports a BaseModel through the shared generic
 * callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface EditShopOnlineTimeSource {

    // <p><strong>修改供应商营业时间</strong></p>
    void editShopOnlineTime(String startTime, String endTime, MyBaseCallback<BaseModel> myBaseCallback);
}
