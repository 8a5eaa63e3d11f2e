/*
 * Declares one authShiMing submission of a real name, an idCard and two image strings, which
 * returns a BaseModel or an error through the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface AuthShiDiKaoChaSource {

    void authShiMing(String realName,String idCard,String idCardImage,String authImage,AuthShiDiKaoChaSourceCallback callback);

    interface AuthShiDiKaoChaSourceCallback{
        void onLoaded(BaseModel baseModel);
        void onNotAvailable(String error);
    }

}
