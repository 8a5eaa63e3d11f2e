/*
 * Declares one fetch keyed by loginId and homepageId whose result arrives as a plain BaseModel or
 * a failure message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface MyCartNumSource {
    void getMyCartNum(int loginId,int homepageId, MyCartNumSourceCallback myCartNumSourceCallback);

    interface MyCartNumSourceCallback {
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String msg);
    }
}
