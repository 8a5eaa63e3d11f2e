/*
 * Three content queries each report an EvaluteContentModel through their own success method, while
 * all three share getDatasFail for error messages.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;

public interface EvaluteView extends BaseView {
    void getSellerEvaluteContentSuccess(EvaluteContentModel list);

    void getDatasFail(String msg);

    void getBuyerFirstEvaluteContentSuccess(EvaluteContentModel list);

    void getBuyerAddToEvaluteContentSuccess(EvaluteContentModel list);

}
