/*
 * Parameterises InterfaceBaseView with BaseModel and declares no methods of its own.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ApplyRefundDepositView extends InterfaceBaseView<BaseModel> {
}
