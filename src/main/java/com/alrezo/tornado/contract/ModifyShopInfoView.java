package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * Declares success and failure callbacks for a generic shop update and for each specific field
 * change.
 */
public interface ModifyShopInfoView extends BaseView{

    /**
     * Every success callback here receives a BaseModel and every failure callback receives only an
     * error string.
     */
    void onSuccess(BaseModel baseModel);
    void onFailure(String error);
    void ModifyShopNameSuccess(BaseModel baseModel);
    void ModifyShopNameFail(String error);
    void ModifyShopAddressSuccess(BaseModel baseModel);
    void ModifyShopAddressFail(String error);
    void ModifyShopContactSuccess(BaseModel baseModel);
    void ModifyShopContactFail(String error);
    void ModifyShopLogoSuccess(BaseModel baseModel);
    void ModifyShopLogoFail(String error);
    /**
     * Type1 and Type2 successes pair with the ModifyType1ContactFail and ModifyType2ContactFail
     * methods for their failures.
     */
    void ModifyType1Success(BaseModel baseModel);
    void ModifyType1ContactFail(String error);
    void ModifyType2Success(BaseModel baseModel);
    void ModifyType2ContactFail(String error);
}
