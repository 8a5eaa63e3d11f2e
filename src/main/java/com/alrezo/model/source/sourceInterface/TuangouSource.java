/*
 * Declares a fetch by int ID that returns a TuangouModel or a failure message through the nested
 * callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.tuangou.TuangouModel;

/**
 * 获取团购详情
 */
public interface TuangouSource {


    void getTuangou(int tuangouID, TuangouSourceCallback callback);



    interface TuangouSourceCallback {

        void onLoaded(TuangouModel model);

        void onNotAvailable(String msg);
    }

}
