/*
 * Declares one fetch selected by an int type, delivering a PayModel or a failure message to its
 * callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.GetAdvPayContentByAdvList.PayModel;

public interface PayInfoSource {
    void getPayInfo(int type,PayInfoSourceCallback payInfoSourceCallback);

    interface PayInfoSourceCallback {
        void onLoaded(PayModel payModel);

        void onNotAvailable(String msg);
    }
}
