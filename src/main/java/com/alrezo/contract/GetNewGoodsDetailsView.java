/*
 * Binds AbstractBaseView to CommodityContentGroupModel, the same type
 * GetNewGoodsDetailsByGoodsIDView uses.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.CommodityContentGroupModel;

public interface GetNewGoodsDetailsView extends AbstractBaseView<CommodityContentGroupModel> {
}
