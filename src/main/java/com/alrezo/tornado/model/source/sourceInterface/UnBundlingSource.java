/*
 * Contract that unbinds a card given its string card ID and a validation code, reporting a
 * BaseModel or a message.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface UnBundlingSource {

    interface UnBundlingSourceCallback {

        void onLoaded(BaseModel unbundlingByCardIDOutput);

        void onNotAvailable(String msg);

    }

    void unBundling(String cardId,String validationCode,UnBundlingSourceCallback callback);

}
