/*
 * Declares an authShiMing submission of a real name, an idCard, two image strings and a unit
 * string; the nested callback receives a BaseModel or an error string.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface AuthTeacherSource {
    void authShiMing(String realName,String idCard,String authImage,String idCardImage2,String unit,AuthTeacherSourceCallback callback);

    interface AuthTeacherSourceCallback{
        void onLoaded(BaseModel baseModel);
        void onNotAvailable(String error);
    }
}
