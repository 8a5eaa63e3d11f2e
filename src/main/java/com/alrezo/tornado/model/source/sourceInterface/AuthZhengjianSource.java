/*
 * Declares an authZhengjian submission of a real name, an idCard, two image strings and a region;
 * the nested callback gets a BaseModel or an error string.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface AuthZhengjianSource {

    void authZhengjian(String realName,String idCard,String idCardImage,String authImage,String region,AuthZhengjianSourceCallback callback);

    interface AuthZhengjianSourceCallback{
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String error);
    }

}
