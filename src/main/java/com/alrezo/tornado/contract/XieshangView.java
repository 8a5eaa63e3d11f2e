/*
 * View callbacks for getXieShang: a XieshangModel on success, or a message string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.xieshang.XieshangModel;

public interface XieshangView extends BaseView {

    void getXieShangSuccess(XieshangModel model);

    void getXieShangFail(String message);

}
