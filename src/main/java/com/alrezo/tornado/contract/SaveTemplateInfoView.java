/*
 * Binds AbstractBaseView to NewBaseModel, adding no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.NewBaseModel;

public interface SaveTemplateInfoView extends AbstractBaseView<NewBaseModel>{
}
