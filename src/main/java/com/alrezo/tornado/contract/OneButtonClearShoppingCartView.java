/*
 * Specializes AbstractBaseView to BaseModel results and declares nothing further.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface OneButtonClearShoppingCartView extends AbstractBaseView<BaseModel>{
}
