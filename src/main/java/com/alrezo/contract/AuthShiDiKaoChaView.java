/*
 * Callbacks for authShiDiKaoCha: BaseModel on success, message text on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AuthShiDiKaoChaView extends BaseView{

    void authShiDiKaoChaSuccess(BaseModel model);
    void authShiDiKaoChaFail(String msg);
}
