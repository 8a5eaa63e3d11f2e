/*
 * Callback pair: the failure callback takes a message, and the success callback takes a
 * GoodsSystemModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.GoodsSystemModel;

public interface GoodsSystemTypeView extends BaseView {
    void getGoodsSystemTypeFail(String msg);

    void getGoodsSystemTypeSuccess(GoodsSystemModel model);
}
