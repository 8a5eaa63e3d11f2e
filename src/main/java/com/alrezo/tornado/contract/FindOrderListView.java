/*
 * Specializes AbstractBaseView with an AbsBaseModel wrapping a MergeOrderListContentModel as its
 * type argument.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeOrderListContentModel;

public interface FindOrderListView extends AbstractBaseView<AbsBaseModel<MergeOrderListContentModel>> {

}
