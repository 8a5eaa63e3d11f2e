/*
 * Extends BaseView with a success callback taking a TheDynamicModel and a failure callback taking
 * a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.TheDynamic.TheDynamicModel;

public interface GetTheDynamicView extends BaseView {
    void getTheDynamicSuccess(TheDynamicModel theDynamicModel);

    void getTheDynamicFail(String message);
}
