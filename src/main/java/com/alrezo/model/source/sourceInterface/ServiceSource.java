/*
 * Declares a lookup by service ID string whose ServiceModel result, or a failure message, is
 * handed to the nested callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.service.ServiceModel;

/**
 * 获取服务详情
 */
public interface ServiceSource {


    void getServiceInfos(String serviceID, ServiceSourceCallback callback);




    interface ServiceSourceCallback {

        void onLoaded(ServiceModel serviceModel);

        void onNotAvailable(String msg);
    }

}
