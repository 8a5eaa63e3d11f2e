/*
 * Specializes AbstractBaseView with an AbsBaseModel wrapping one MultiSpecificationBean nested in
 * CommodityContentGroupModel; GetTemplateInfoListView wraps a list.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;

public interface GetSpecificationView extends AbstractBaseView<AbsBaseModel<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>> {
}
