/*
 * Callback pair: getJingPaiLogFail takes a message, and getJingPaiLogSuccess takes an
 * AdManagerModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.AdManager.AdManagerModel;

public interface JingPaiLogView extends BaseView {
    void getJingPaiLogFail(String msg);

    void getJingPaiLogSuccess(AdManagerModel model);
}
