/*
 * Sends a payment password together with an SMS code to RemoteSetPayPasswordSource and reports the
 * result to the SetPayPasswordView. A loaded BaseModel whose result is "success" goes whole to
 * setPayPasswordSuccess. Any other result, or a source failure, sends an error string to
 * setPayPasswordFail. The callbacks skip the view once detachPresenter has nulled it.
 */
package com.alrezo.presenter;

import com.alrezo.contract.SetPayPasswordView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteSetPayPasswordSource;
import com.alrezo.model.source.sourceInterface.SetPayPasswordSource;

/**
 * 设置
 */

public class SetPayPasswordPresenter extends BasePresenter<SetPayPasswordView> {

    private SetPayPasswordView setPayPasswordView;
    private RemoteSetPayPasswordSource remoteSetPayPasswordSource;

    public SetPayPasswordPresenter(SetPayPasswordView setPayPasswordView) {
        this.setPayPasswordView = setPayPasswordView;
        attachPresenter(this.setPayPasswordView);
        remoteSetPayPasswordSource = new RemoteSetPayPasswordSource();
    }


           /**
            * 此接口为设置或修改支付密码
            * @param SMSCode 验证码
            * @param paypwd 支付密码
            */
    public void setSetPayPasswordView(String paypwd,String SMSCode){
        // The call passes paypwd before SMSCode, in this method's parameter order, even though the
        // @param tags list SMSCode first.
        remoteSetPayPasswordSource.setPayPassword(paypwd, SMSCode, new SetPayPasswordSource.SetPayPasswordSorceCallback() {
            // This callback type names its methods getLoaded and getNotAvailable, not onLoaded and
            // onNotAvailable as the other sources here do.
            @Override
            public void getLoaded(BaseModel baseModel) {
                if(setPayPasswordView==null){

                }else {
                    if(baseModel.getResult().equals("success")){
                        setPayPasswordView.setPayPasswordSuccess(baseModel);
                    }else {
                        setPayPasswordView.setPayPasswordFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void getNotAvailable(String error) {
                if(setPayPasswordView==null){

                }else {
                    setPayPasswordView.setPayPasswordFail(error);
                }

            }
        });
    }

    @Override
    public void detachPresenter() {
            setPayPasswordView=null;
    }
}
