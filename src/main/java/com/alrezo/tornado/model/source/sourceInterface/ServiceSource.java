/*
 * Contract for fetching service information without arguments, answered with a ServiceModel or,
 * when unavailable, a message string.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.service.ServiceModel;

public interface ServiceSource {

    interface ServiceSourceCallback {

        void onLoaded(ServiceModel serviceOutput);

        void onNotAvailable(String msg);

    }

    void getServiceInfos(ServiceSourceCallback callback);

}
