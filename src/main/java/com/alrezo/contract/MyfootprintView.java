/*
 * getfootprintFail reports failures with a message, and five success callbacks, for dingchuangs,
 * stores, goods, news and zhibos, all take the same MyFootprintSuperModel type, so the method
 * called tells which list arrived.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.MyFootprint.MyFootprintSuperModel;

public interface MyfootprintView extends BaseView {

    void getfootprintFail(String msg);

    void getfootprintDingchuangsSuccess(MyFootprintSuperModel myDingchuangsModels);

    void getfootprintStoresSuccess(MyFootprintSuperModel myStoresModels);

    void getfootprintGoodsSuccess(MyFootprintSuperModel myGoodsesModels);

    void getfootprintNewsSuccess(MyFootprintSuperModel myNewsesModels);

    void getfootprintZhibosSuccess(MyFootprintSuperModel myFootprintSuperModel);
}
