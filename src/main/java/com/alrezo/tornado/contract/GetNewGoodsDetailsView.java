/*
 * Specializes AbstractBaseView with CommodityContentGroupModel as its type argument and adds no
 * members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.CommodityContentGroupModel;

public interface GetNewGoodsDetailsView extends AbstractBaseView<CommodityContentGroupModel> {
}
