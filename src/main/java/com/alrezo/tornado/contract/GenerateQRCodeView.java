/*
 * Specializes AbstractBaseView with the collect.idgoods BaseModel as its type argument and adds
 * nothing.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface GenerateQRCodeView extends AbstractBaseView<BaseModel> {
}
