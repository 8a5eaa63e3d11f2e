/*
 * Declares a fetch keyed by request code and request type strings, delivering a WuliuModel or a
 * failure message to the callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.wuliu.WuliuModel;

/**
 * 获取物流
 */
public interface WuliuResoure {

    void getWuliu(String RequestCode, String RequestType,WuliuResoureCallback callback);



    interface WuliuResoureCallback {

        void onLoaded(WuliuModel model);

        void onNotAvailable(String msg);
    }

}
