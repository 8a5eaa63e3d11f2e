package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.merchantInfos.MerchantModel;

/**
 * Declares callbacks that deliver a MerchantModel on success or an error string on failure.
 */
public interface MerchantInfosView extends BaseView{
    void getMerchantInfosSuccess(MerchantModel merchantModels);
    void getMerchantInfosFail(String e);
}
