/*
 * Contract for editing an ad entry by id and type with title, image and filter values; the void
 * method reports back only through its nested two-branch callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface EditAndModADSource{
    void editAndModAD(int id,int type ,String title,String detailsImg,String filterNum,
                              EditAndModADSourceCallback callback);
    interface EditAndModADSourceCallback {
        void onLoaded(BaseModel idCollectBaseModel);
        void onNotAvailable(String msg);
    }
}
