/*
 * Receives service infos as a ServiceModel, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.service.ServiceModel;

public interface ServiceInfosView extends BaseView {
    void getServiceInfosSuccess(ServiceModel disputeListModel);
    void getServiceInfosFail(String errorMsg);
}
