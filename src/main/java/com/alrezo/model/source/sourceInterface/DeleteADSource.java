/*
 * Declares deleteAD keyed by advertisement_id. DeleteADSourceCallback receives a BaseModel through
 * onLoaded or an error message through onNotAvailable.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface DeleteADSource {

    /**
     * 删除广告
     */
    void deleteAD(int advertisement_id,DeleteADSourceCallback callback);

    public interface DeleteADSourceCallback{

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);

    }
}
