/*
 * Extends BaseView with a success callback taking a ChoiceAddressModel and a failure callback
 * taking a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.ChoiceAddressModel;

public interface GetAreaView extends BaseView {

    void getAreaSuccess(ChoiceAddressModel choiceAddressModel);

    void getAreaFail(String message);
}
