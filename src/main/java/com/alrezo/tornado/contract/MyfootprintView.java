/*
 * Declares five success callbacks for different footprint categories and one shared failure
 * callback.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintSuperModel;

public interface MyfootprintView extends BaseView{
    /**
     * All five success callbacks take the same MyFootprintSuperModel type, so the category is
     * known only from which method is called; any failure goes to getfootprintFail.
     */
    void getfootprintGoodsSuccess(MyFootprintSuperModel myFootprintModel);
    void getfootprintDingchuangsSuccess(MyFootprintSuperModel myFootprintModel);
    void getfootprintNewsSuccess(MyFootprintSuperModel myFootprintModel);
    void getfootprintZhibosSuccess(MyFootprintSuperModel myFootprintModel);
    void getfootprintStoresSuccess(MyFootprintSuperModel myFootprintModel);
    void getfootprintFail(String error);
}
