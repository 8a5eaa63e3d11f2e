/*
 * Binds AbstractBaseView to BaseModel and adds no further callbacks.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface GoodsCollectView extends AbstractBaseView<BaseModel> {
}
