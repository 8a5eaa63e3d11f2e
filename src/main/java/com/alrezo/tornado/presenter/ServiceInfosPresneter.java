/*
 * getServiceInfos calls getServiceIM on the shared fengViewModel. It does not pass storeID on, and
 * it does not report anything back to the attached ServiceInfosView.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.source.remoteSource.RemoteServiceSource;
import com.alrezo.tornado.uiv2.FengViewModelKt;
import com.alrezo.tornado.utils.LLog;

/**
 * 废弃 使用FengViewModelKt.fengViewModel().getServiceIM()方法
 */
@Deprecated
public class ServiceInfosPresneter extends BasePresenter<ServiceInfosView> {

    private ServiceInfosView serviceInfosView;
    private RemoteServiceSource remoteServiceSource;

    public ServiceInfosPresneter(ServiceInfosView serviceInfosView){
        this.serviceInfosView = serviceInfosView;
        attachPresenter(serviceInfosView);
        remoteServiceSource = new RemoteServiceSource();

        LLog.d("mContext");

    }

    @Override
    public void detachPresenter() {
        // Clearing the view here has no effect on getServiceInfos, which never reads it.
        serviceInfosView = null;
    }

    @Deprecated
    public void getServiceInfos(String storeID) {
        //废弃 使用FengViewModelKt.fengViewModel().getServiceIM()方法
        FengViewModelKt.fengViewModel().getServiceIM();
    }
}
