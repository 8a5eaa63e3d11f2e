/*
 * Binds AbstractBaseView to NewVersionUpdateModel, adding no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.NewVersionUpdateModel;

public interface NewVersionUpdateView extends AbstractBaseView<NewVersionUpdateModel>{
}
