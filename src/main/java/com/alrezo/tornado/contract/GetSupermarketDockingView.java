/*
 * Specializes AbstractBaseView with SupermarketModel as its type argument and declares nothing
 * else.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.SupermarketModel;

public interface GetSupermarketDockingView extends AbstractBaseView<SupermarketModel> {
}
