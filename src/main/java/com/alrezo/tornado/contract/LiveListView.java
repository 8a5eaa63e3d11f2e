package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.LiveListBean;

/**
 * Declares callbacks that receive a LiveListBean on success or an error string on failure.
 */
public interface LiveListView extends BaseView{
    void getLiveListSuccess(LiveListBean liveListBean);
    void getLiveListFail(String error);
}
