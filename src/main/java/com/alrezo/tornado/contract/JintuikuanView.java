/*
 * Declares callbacks that receive a tuikuanModel on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.tuikuan.tuikuanModel;

public interface JintuikuanView extends BaseView{
    void getJintuikuanSuccess(tuikuanModel tuikuanModels);
    void getJintuikuanFail(String e);
}
