/*
 * Loads the ServiceModel for one service user id through RemoteServiceSource and passes it to the
 * ServiceInfosView. The whole model goes to getServiceInfosSuccess when its result is "success".
 * Otherwise the model's error, or the source's error string, goes to getServiceInfosFail.
 * detachPresenter nulls the view and both callbacks check it first, so a reply that arrives after
 * detaching is ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.model.source.remoteSource.RemoteServiceSource;
import com.alrezo.model.source.sourceInterface.ServiceSource;
import com.alrezo.utils.LLog;

/**
 * 在线客服接口，获取客服接口
 */

public class ServiceInfosPresneter extends BasePresenter<ServiceInfosView>{

    private ServiceInfosView serviceInfosView;
    private RemoteServiceSource remoteServiceSource;

    public ServiceInfosPresneter(ServiceInfosView serviceInfosView) {
        this.serviceInfosView =  serviceInfosView;
        attachPresenter(this.serviceInfosView);
        remoteServiceSource = new RemoteServiceSource();
        // Logs the literal text "mContext" through LLog; no object or value is included.
        LLog.d("mContext");
    }

    /**
     * 获取服务的基本数据
     * @param serviceUserId     客服的用户id，获取该客服的服务基本信息
     */
    public void getServiceInfos(String serviceUserId){
        remoteServiceSource.getServiceInfos(serviceUserId, new ServiceSource.ServiceSourceCallback() {
            @Override
            public void onLoaded(ServiceModel serviceModel) {
                if(serviceInfosView != null){
                    if(serviceModel.getResult().equals("success")){
                        serviceInfosView.getServiceInfosSuccess(serviceModel);
                    }else{
                        serviceInfosView.getServiceInfosFail(serviceModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if(serviceInfosView != null){
                    serviceInfosView.getServiceInfosFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        serviceInfosView = null;
    }
}
