package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * description :修改商户信息
 */
public interface ModifyShopInfoSource {
    /**
     * This one callback type serves both overloads below.
     */
    interface ModifyShopInfoCallback {
        void onLoaded(BaseModel model);
        void onNotAvailable(String error);
    }

    /**
     * 修改商户信息
     * @param shopName
     * @param shopLogo
     * @param shopAdress
     * @param shopPhone
     * @param shopIntr
     * @param shopNotice
     * @param callback
     */
    void modifyShopInfo(String shopName, String shopLogo, String shopAdress, String shopPhone,
                               String shopIntr, String shopNotice, ModifyShopInfoCallback callback);

    /**
     * A single-field update; field names the attribute and value is its new text, so one call
     * changes one field at a time.
     */
    void modifyShopInfo(String field, String value, ModifyShopInfoCallback callback);


}
