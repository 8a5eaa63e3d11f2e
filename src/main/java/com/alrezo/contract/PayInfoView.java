/*
 * Callback pair: getPayInfoSuccess takes a PayModel, and getPayInfoFail a message.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.GetAdvPayContentByAdvList.PayModel;

public interface PayInfoView extends BaseView {

    void getPayInfoSuccess(PayModel model);

    void getPayInfoFail(String msg);

}
