/*
 * Success delivers the AdManagerModel result; failure delivers a message string instead.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.AdManager.AdManagerModel;

public interface AdManagerView extends BaseView {
    void getAdManagerSuccess(AdManagerModel model);

    void getAdManagerFail(String msg);
}
