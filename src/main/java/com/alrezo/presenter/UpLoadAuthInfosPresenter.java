/*
 * Uploads insurance-policy authentication data, given as a JSON string, to a remote source and
 * reports the outcome to the stored view. The constructor stores the view, registers it with
 * attachPresenter and creates the source. The callback's getUserLoaded and getUserNotAvailable
 * methods send a "success" reply to upLoadAuthInfosSuccess, and any other reply or an unavailable
 * source to upLoadAuthInfosFail. detachPresenter nulls the view so replies arriving later are
 * dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.UpLoadAuthInfosView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteUploadAuthSource;
import com.alrezo.model.source.sourceInterface.UploadAuthSource;

/**
 * 类描述：上传认证信息
 */
public class UpLoadAuthInfosPresenter extends BasePresenter<UpLoadAuthInfosView> {
    private UpLoadAuthInfosView upLoadAuthInfosView;
    private RemoteUploadAuthSource remoteUploadAuthSource;

    public UpLoadAuthInfosPresenter(UpLoadAuthInfosView upLoadAuthInfosView){
        this.upLoadAuthInfosView=upLoadAuthInfosView;
        attachPresenter(this.upLoadAuthInfosView);
        remoteUploadAuthSource=new RemoteUploadAuthSource();
    }
    //上传姓名认证
    public void upLoadNameAuthInfos(){

    }
    //上传保单认证
    public void upLoadInsuranceAuthInfos(String baoDanJson){
        // The JSON string is passed through as-is and is neither parsed nor checked here.
        remoteUploadAuthSource.uploadInsuranceAuth(baoDanJson, new UploadAuthSource.UploadAuthSourceCallback() {
            @Override
            public void getUserLoaded(BaseModel baseModel) {
                if (upLoadAuthInfosView!=null){
                    if (baseModel.getResult().equals("success")){
                        upLoadAuthInfosView.upLoadAuthInfosSuccess(baseModel);
                    }else{
                        upLoadAuthInfosView.upLoadAuthInfosFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void getUserNotAvailable(String error) {
                if (upLoadAuthInfosView!=null){
                    upLoadAuthInfosView.upLoadAuthInfosFail(error);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        upLoadAuthInfosView=null;
    }
}
