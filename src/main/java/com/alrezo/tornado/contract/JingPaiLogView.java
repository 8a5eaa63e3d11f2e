/*
 * Declares callbacks that deliver an AdManagerModel on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AdManager.AdManagerModel;

public interface JingPaiLogView extends BaseView{
    void getJingPaiLogSuccess(AdManagerModel adManagerModel);
    void getJingPaiLogFail(String error);
}
