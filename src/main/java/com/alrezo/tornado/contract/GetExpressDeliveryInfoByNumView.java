/*
 * Specializes AbstractBaseView with ExpressDeliveryInfoByNumModel as its type argument and adds
 * nothing.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.ExpressDeliveryInfoByNumModel;

public interface GetExpressDeliveryInfoByNumView extends AbstractBaseView<ExpressDeliveryInfoByNumModel> {

}
