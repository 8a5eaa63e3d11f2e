/*
 * onSuccess receives an AbsBaseModel parameterized with MergeShoppingValueModel, which nests the
 * payload one type level deeper.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;

public interface FindOrderDetailByMergeOrderNoView extends AbstractBaseView<AbsBaseModel<MergeShoppingValueModel>> {
}
