/*
 * Two view callbacks, totalFaild and chexiaoSuccess, each of which receives the whole BaseModel
 * response rather than a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface ShouHouDetailTotalApiView extends BaseView {

    void totalFaild(BaseModel model);
    void chexiaoSuccess(BaseModel model);

}
