/*
 * Receives Xieshang data as a XieshangModel, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.xieshang.XieshangModel;

public interface XieshangView extends BaseView{
    void getXieShangSuccess(XieshangModel xieshangModel);
    void getXieShangFail(String errorMsg);
}
