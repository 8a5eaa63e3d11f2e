/*
 * Specializes AbstractBaseView with CommodityContentGroupModel, the same type argument as
 * GetNewGoodsDetailsView.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.CommodityContentGroupModel;

public interface GetNewGoodsDetailsByGoodsIDView extends AbstractBaseView<CommodityContentGroupModel> {
}
