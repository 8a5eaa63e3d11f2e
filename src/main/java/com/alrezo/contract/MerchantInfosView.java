/*
 * Callback pair: getMerchantInfosFail takes a message, and getMerchantInfosSuccess takes a
 * MerchantModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.merchantInfos.MerchantModel;

public interface MerchantInfosView extends BaseView {

    void getMerchantInfosFail(String msg);


    void getMerchantInfosSuccess(MerchantModel model);
}
