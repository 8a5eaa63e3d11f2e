/*
 * Generic success/failure callbacks typed to BaseModel for shop online-time edits.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface EditShopOnlineTimeView extends AbstractBaseView<BaseModel> {
}
