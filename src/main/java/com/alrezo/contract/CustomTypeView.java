/*
 * Unlike its neighbours, extends the tornado BaseView and receives the tornado GoodsCustomModel on
 * success.
 */
package com.alrezo.contract;
import com.alrezo.tornado.contract.BaseView;

import com.alrezo.tornado.model.bean.GoodsCustomModel;

public interface CustomTypeView extends BaseView {
    void getCustomTypeSuccess(GoodsCustomModel model);
    void getCustomTypeFail(String msg);
}
