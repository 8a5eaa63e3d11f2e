/*
 * Reports posting a Tuangou order: a failure message, or a TuangouOrderModel for either success
 * kind.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.tuangou_order.TuangouOrderModel;

public interface PostOrderTuangouView extends BaseView {

    void postOrderFail(String errorMsg);

    void postOrderCantuanSuccess(TuangouOrderModel model);

    void postOrderStartPintuanSuccess(TuangouOrderModel model);
}
