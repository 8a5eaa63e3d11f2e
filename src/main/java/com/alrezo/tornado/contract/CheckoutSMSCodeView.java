/*
 * Specializes AbstractBaseView so that onSuccess takes an AbsBaseModel parameterized with String.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;

public interface CheckoutSMSCodeView extends AbstractBaseView<AbsBaseModel<String>> {
}
