/*
 * Declares getDtGroup keyed by user_id and packages_id. DtGroupSourceCallback receives a
 * DtGroupModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.dtgroup.DtGroupModel;

public interface DtGroupSource {

    void getDtGroup(int user_id,int packages_id , DtGroupSourceCallback callback);

    public interface DtGroupSourceCallback {

        public void onLoaded(DtGroupModel model);

        public void onNotAvailable(String error);
    }
}
