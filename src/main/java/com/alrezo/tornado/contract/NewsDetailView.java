/*
 * Declares callbacks that deliver a MyNewsDetailModel on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.MyNewsDetailModel;

public interface NewsDetailView extends BaseView{
    void getNewsDetailSuccess(MyNewsDetailModel myNewsDetailModel);
    void getNewsDetailFail(String e);
}
