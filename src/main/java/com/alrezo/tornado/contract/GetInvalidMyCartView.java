/*
 * Specializes AbstractBaseView with InvalidMyCartModel as its type argument and declares nothing
 * else.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.InvalidMyCartModel;

public interface GetInvalidMyCartView extends AbstractBaseView<InvalidMyCartModel> {
}
