/*
 * Binds AbstractBaseView to an AbsBaseModel whose payload is the nested MultiSpecificationBean
 * type from CommodityContentGroupModel, so results arrive already typed to that inner bean.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;

public interface SaveGoodsMultiSpecificationInfoView extends AbstractBaseView<AbsBaseModel<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>>{
}
