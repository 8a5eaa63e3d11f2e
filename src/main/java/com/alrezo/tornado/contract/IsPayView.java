/*
 * Binds AbstractBaseView to an AbsBaseModel wrapping a String, adding no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;

public interface IsPayView extends AbstractBaseView<AbsBaseModel<String>>{
}
