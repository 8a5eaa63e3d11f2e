/*
 * Binds AbstractBaseView to InvalidMyCartModel and adds no further callbacks.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.InvalidMyCartModel;

public interface GetInvalidMyCartView extends AbstractBaseView<InvalidMyCartModel> {
}
