/*
 * Sends a withdrawal request with payment password, amount and payment type to a remote source and
 * reports the result to the stored view. The callback sends a "success" reply to
 * withdrawDepositSuccess with the whole model. Any other reply or an unavailable source goes to
 * withdrawDepositFail with an error string. detachPresenter nulls the view so late replies are
 * dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.WithdrawDepositView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteWithdrawDepositSource;

/**
 * 类描述：提取现金接口
 */
public class WithdrawDepositPresenter extends BasePresenter<WithdrawDepositView> {
    private WithdrawDepositView mWithdrawDepositView;
    private RemoteWithdrawDepositSource mRemoteWithdrawDepositSource;
    public WithdrawDepositPresenter(WithdrawDepositView withdrawDepositView){
        this.mWithdrawDepositView=withdrawDepositView;
        attachPresenter(mWithdrawDepositView);
        mRemoteWithdrawDepositSource=new RemoteWithdrawDepositSource();
    }

    /**
     * All three values are strings forwarded unchanged, and the amount is not parsed or
     * range-checked here.
     */
    public void withdrawDeposit(String payPwd,String amount,String payType){
        mRemoteWithdrawDepositSource.withdrawDeposit(payPwd, amount, payType, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (mWithdrawDepositView!=null){
                    if (baseModel.getResult().equals("success")){
                        mWithdrawDepositView.withdrawDepositSuccess(baseModel);
                    }else{
                        mWithdrawDepositView.withdrawDepositFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mWithdrawDepositView!=null){
                    mWithdrawDepositView.withdrawDepositFail(error);
                }
            }
        });
    }
    @Override
    public void detachPresenter() {
        mWithdrawDepositView=null;
    }
}
