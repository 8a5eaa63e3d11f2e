/*
 * Declares the view callbacks for JingPai: success receives an AdvModel, failure receives an error
 * string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GetAdvContent.AdvModel;

public interface JingPaiView extends BaseView{
    void jingPaiSuceess(AdvModel advModel);
    void jingPaiFail(String error);
}
