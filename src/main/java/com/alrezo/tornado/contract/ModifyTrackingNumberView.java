/*
 * Binds AbstractBaseView to an AbsBaseModel wrapping a String, with no extra methods.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;

public interface ModifyTrackingNumberView extends AbstractBaseView<AbsBaseModel<String>>{
}
