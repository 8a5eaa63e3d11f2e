/*
 * Delivers a DingchuangDetailModel on success; the method names spell Detial as written.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailModel;

public interface GetDingChuangDetialView extends BaseView {
    void getDingChuangDetialSuccess(DingchuangDetailModel model);
    void getDingChuangDetialFail(String msg);
}
