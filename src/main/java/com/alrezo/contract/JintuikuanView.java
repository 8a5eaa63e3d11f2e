/*
 * Callback pair: getJintuikuanFail takes a message, and getJintuikuanSuccess a tuikuanModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.tuikuan.tuikuanModel;

public interface JintuikuanView extends BaseView {
    void getJintuikuanFail(String msg);

    void getJintuikuanSuccess(tuikuanModel model);
}
