/*
 * Contract loading a XieshangModel by int id, with a caller-supplied header string passed
 * alongside.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.xieshang.XieshangModel;

public interface XieshangSource {

    interface XieshangSourceeCallback {
        void onLoaded(XieshangModel xieshangModel);

        void onNotAvailable(String msg);
    }

    void getXieshangSource(String header, int id,XieshangSourceeCallback callback);

}
