/*
 * Three evaluation fetches each return an EvaluteContentModel separately, but all of them report
 * failure through the single getDatasFail callback.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.evalute.EvaluteContentModel;

public interface EvaluteView extends BaseView{

    void getDatasFail(String msg);
    void getBuyerFirstEvaluteContentSuccess(EvaluteContentModel model);
    void getBuyerAddToEvaluteContentSuccess(EvaluteContentModel model);
    void getSellerEvaluteContentSuccess(EvaluteContentModel model);
}
