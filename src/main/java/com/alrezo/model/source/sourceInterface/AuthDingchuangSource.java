/*
 * Declares authDingchuang with no parameters. Results arrive through AuthDingchuangSourceCallback,
 * as a BaseModel via onLoaded or as error text via onNotAvailable.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AuthDingchuangSource {

    void authDingchuang(AuthDingchuangSourceCallback callback);

    public interface AuthDingchuangSourceCallback {

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);
    }
}
