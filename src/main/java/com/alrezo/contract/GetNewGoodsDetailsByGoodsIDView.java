/*
 * Binds AbstractBaseView to CommodityContentGroupModel and adds no further callbacks.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.CommodityContentGroupModel;

public interface GetNewGoodsDetailsByGoodsIDView extends AbstractBaseView<CommodityContentGroupModel> {
}
