/*
 * Callback pair: getTypeGoodsListFail takes a message, and getTypeGoodsListSuccess takes a
 * GoodsListBean.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.GoodsListBean;

public interface GetTypeGoodsListView extends BaseView {
    void getTypeGoodsListFail(String msg);

    void getTypeGoodsListSuccess(GoodsListBean model);
}
