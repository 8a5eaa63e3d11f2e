/*
 * One failure callback takes a message; two success callbacks, getGoodsTypeListSuccess and
 * getMyTopeListSuccess, each take a GoodsTypeListModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.GoodsTypeList.GoodsTypeListModel;

public interface GoodsTypeListView extends BaseView {

    void getGoodsTypeListFail(String msg);

    void getGoodsTypeListSuccess(GoodsTypeListModel model);

    void getMyTopeListSuccess(GoodsTypeListModel model);

}
