/*
 * Delivers an AdInfosModel on success or a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.adinfos.AdInfosModel;

public interface AdInfosView extends BaseView {
    void getAdInfosSuccess(AdInfosModel model);

    void getAdInfosFail(String msg);
}
