/*
 * Declares callbacks that deliver a PayModel on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GetAdvPayContentByAdvList.PayModel;

public interface PayInfoView extends BaseView{
    void getPayInfoSuccess(PayModel payModel);
    void getPayInfoFail(String error);
}
