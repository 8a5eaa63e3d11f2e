/*
 * Declares getAuthInfos with no parameters, answering with a BaseModel through its callback.
 * Unlike AuthInfosSource, it takes no token or type.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AuthInfoSource {

    void getAuthInfos(AuthInfoSourceCallback callback);

    public interface AuthInfoSourceCallback{

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);
    }
}
