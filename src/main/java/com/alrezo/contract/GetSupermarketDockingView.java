/*
 * Binds AbstractBaseView to SupermarketModel and declares no members of its own.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.SupermarketModel;

public interface GetSupermarketDockingView extends AbstractBaseView<SupermarketModel> {
}
