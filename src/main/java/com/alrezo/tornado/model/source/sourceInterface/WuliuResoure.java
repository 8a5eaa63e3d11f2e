/*
 * Contract loading a WuliuModel for a pair of strings, expCode and expNo, through
 * WuliuResoureCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.wuliu.WuliuModel;

public interface WuliuResoure {
    interface WuliuResoureCallback {
        void onLoaded(WuliuModel wuliuModel);

        void onNotAvailable(String msg);
    }

    void getWuliu(String expCode, String expNo, WuliuResoureCallback callback);


}
