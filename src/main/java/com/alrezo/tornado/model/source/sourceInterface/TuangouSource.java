/*
 * Contract loading a TuangouModel by int id, reporting success or a failure message through
 * TuangouSourceCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.tuangou.TuangouModel;

public interface TuangouSource {

    interface TuangouSourceCallback {

        void onLoaded(TuangouModel tuangouModel);

        void onNotAvailable(String msg);

    }


    void getTuangou(int id,TuangouSourceCallback callback);

}
