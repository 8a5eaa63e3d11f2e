/*
 * Binds AbstractBaseView to NewVersionUpdateModel and adds no further callbacks.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.NewVersionUpdateModel;

public interface NewVersionUpdateView extends AbstractBaseView<NewVersionUpdateModel> {
}
