/*
 * Callback pair: getLiveListFail takes a message, and getLiveListSuccess a LiveListBean.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.LiveListBean;

public interface LiveListView extends BaseView {
    void getLiveListFail(String msg);

    void getLiveListSuccess(LiveListBean result);
}
