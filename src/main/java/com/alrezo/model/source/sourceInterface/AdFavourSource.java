/*
 * Declares one call taking a user id and a logo id. Its outcome reaches the caller through
 * AdFavourSourceCall as a BaseModel or as error text.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AdFavourSource {

    void adFavour(int user_id, int logo_id, AdFavourSourceCall callback);

    public interface AdFavourSourceCall {

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);
    }
}
