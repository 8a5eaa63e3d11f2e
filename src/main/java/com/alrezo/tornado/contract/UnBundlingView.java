/*
 * View callbacks for unBundling: the BaseModel response on success, or message text on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface UnBundlingView extends BaseView {

    void unBundlingSuccess(BaseModel model);

    void unBundlingFail(String message);

}
