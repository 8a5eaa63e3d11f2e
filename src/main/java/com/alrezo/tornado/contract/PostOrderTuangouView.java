/*
 * Declares two order-post success callbacks and one failure callback shared by both.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.tuangou_order.TuangouOrderModel;

public interface PostOrderTuangouView extends BaseView{
    /**
     * Both successes carry a TuangouOrderModel; only the method called distinguishes the cantuan
     * path from the start-pintuan path.
     */
    void postOrderCantuanSuccess(TuangouOrderModel tuangouOrderModel);
    void postOrderStartPintuanSuccess(TuangouOrderModel tuangouOrderModel);
    void postOrderFail(String error);
}
