/*
 * Callback pair: getListSuccess takes a ShopDetailsBean, and getListFail takes an error message.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.ShopDetailsBean;

public interface GetShopGoodsListView extends BaseView {

    void getListSuccess(ShopDetailsBean model);

    void getListFail(String errorMsg);

}
