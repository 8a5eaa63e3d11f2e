/*
 * Success and failure callbacks for one request, carrying a BaseModel or a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//实地考查
public interface AuthShiDiKaoChaView extends BaseView {
    void authShiDiKaoChaSuccess(BaseModel list);

    void authShiDiKaoChaFail(String msg);
}
