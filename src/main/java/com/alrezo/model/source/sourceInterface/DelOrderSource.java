/*
 * Declares delOrder keyed by an int id. DelOrderSourceCallback receives a BaseModel or an error
 * string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface DelOrderSource {

    void delOrder(int id, DelOrderSourceCallback callback);

    public interface DelOrderSourceCallback {

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);
    }
}
