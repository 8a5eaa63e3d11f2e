/*
 * Declares the callbacks that deliver a SomeReasonModel on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.ShouHouManager.SomeReasonModel;

public interface RefuseReasonListView extends BaseView{
    void getRefuseReasonListSuccess(SomeReasonModel someReasonModel);
    void getRefuseReasonListFail(String e);
}
