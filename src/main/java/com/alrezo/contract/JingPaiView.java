/*
 * Callback pair: jingPaiFail takes a message, and jingPaiSuceess takes an AdvModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.GetAdvContent.AdvModel;

public interface JingPaiView extends BaseView {
    void jingPaiFail(String msg);

    void jingPaiSuceess(AdvModel response);
}
