/*
 * Specializes AbstractBaseView with an AbsBaseModel wrapping a List of the MultiSpecificationBean
 * nested in CommodityContentGroupModel, the list form of GetSpecificationView's type.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;

import java.util.List;

public interface GetTemplateInfoListView extends AbstractBaseView<AbsBaseModel<List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>>> {
}
