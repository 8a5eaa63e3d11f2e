/*
 * Success hands the view a DtGroupModel, and failure hands it a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.dtgroup.DtGroupModel;

public interface DtGroupView extends BaseView {
    void getDtGroupSuccess(DtGroupModel list);

    void getDtGroupFail(String msg);
}
