/*
 * Declares an authZhengjian submission of four image strings and a region, which reports a
 * BaseModel or an error string through the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface AuthYaoyueSource {

    void authZhengjian(String authImage,String authImage1,String authImage2,String authImage3,String region,AuthYaoyueSourceCallback callback);

    interface AuthYaoyueSourceCallback{
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String error);
    }

}
