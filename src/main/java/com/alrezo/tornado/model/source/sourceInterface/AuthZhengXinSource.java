/*
 * Declares an authZhengjian submission of a real name, an idCard and a phone, with no images,
 * answered through the nested callback with a BaseModel or an error.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface AuthZhengXinSource {

    void authZhengjian(String realName,String idCard,String phone,AuthZhengXinSourceCallback callback);

    interface AuthZhengXinSourceCallback{
        void onLoaded(BaseModel baseModel);;
        void onNotAvailable(String error);
    }

}
