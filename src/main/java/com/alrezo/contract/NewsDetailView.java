/*
 * Callback pair: getNewsDetailFail takes a message, and getNewsDetailSuccess a MyNewsDetailModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.MyNewsDetailModel;

public interface NewsDetailView extends BaseView {
    void getNewsDetailFail(String msg);
    void getNewsDetailSuccess(MyNewsDetailModel model);

}
