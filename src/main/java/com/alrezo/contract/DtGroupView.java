/*
 * Delivers a DtGroupModel on success or a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.dtgroup.DtGroupModel;

public interface DtGroupView extends BaseView{
    void getDtGroupSuccess(DtGroupModel model);
    void getDtGroupFail(String msg);
}
