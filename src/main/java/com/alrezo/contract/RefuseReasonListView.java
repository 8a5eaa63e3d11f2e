/*
 * Receives the refuse reason list as a SomeReasonModel, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.ShouHouManager.SomeReasonModel;

public interface RefuseReasonListView extends BaseView{
    void getRefuseReasonListSuccess(SomeReasonModel someReasonModel);
    void getRefuseReasonListFail(String errorMsg);
}
