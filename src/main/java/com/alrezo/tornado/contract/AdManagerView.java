/*
 * Success delivers an AdManagerModel, and failure delivers a message string to the view.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AdManager.AdManagerModel;

public interface AdManagerView extends BaseView {
    void getAdManagerSuccess(AdManagerModel list);

    void getAdManagerFail(String msg);
}
