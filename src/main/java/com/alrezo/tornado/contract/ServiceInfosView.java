/*
 * Declares callbacks that deliver a ServiceModel on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.service.ServiceModel;

public interface ServiceInfosView extends BaseView{
    void getServiceInfosSuccess(ServiceModel serviceModel);
    void getServiceInfosFail(String e);
}
