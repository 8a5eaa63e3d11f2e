/*
 * Callback pair: getTheDynamicFail takes a message, and getTheDynamicSuccess takes a
 * TheDynamicModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.TheDynamic.TheDynamicModel;

public interface GetTheDynamicView extends BaseView {

    void getTheDynamicFail(String msg);

    void getTheDynamicSuccess(TheDynamicModel model);

}
