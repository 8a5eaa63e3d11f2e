/*
 * Delivers a ChoiceAddressModel on success or a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.ChoiceAddressModel;

public interface GetAreaView extends BaseView {
    void getAreaSuccess(ChoiceAddressModel model);

    void getAreaFail(String msg);
}
