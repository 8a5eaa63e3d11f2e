/*
 * Declares six fail/success pairs, for shop name, address, contact, logo, Type2 and Type1; each
 * failure takes a message and each success takes a BaseModel. The last two pair
 * ModifyType2ContactFail with ModifyType2Success and ModifyType1ContactFail with
 * ModifyType1Success.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ModifyShopInfoView extends BaseView {

    void ModifyShopNameFail(String msg);

    void ModifyShopNameSuccess(BaseModel model);

    void ModifyShopAddressFail(String msg);

    void ModifyShopAddressSuccess(BaseModel model);

    void ModifyShopContactFail(String msg);

    void ModifyShopContactSuccess(BaseModel model);

    void ModifyShopLogoFail(String msg);

    void ModifyShopLogoSuccess(BaseModel model);

    void ModifyType2ContactFail(String msg);

    void ModifyType2Success(BaseModel model);

    void ModifyType1ContactFail(String msg);

    void ModifyType1Success(BaseModel model);




}
