/*
 * Submits a withdrawal with the pay password, amount and payment type, then reports the outcome. A
 * result of exactly "success" calls withdrawDepositSuccess with the model. Any other result, or an
 * unavailable source, calls withdrawDepositFail with an error string. The callbacks test the view
 * field that detachPresenter nulls before they touch the view.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.WithdrawDepositView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteWithdrawDepositSource;

public class WithdrawDepositPresenter extends BasePresenter<WithdrawDepositView> {
    private WithdrawDepositView mWithdrawDepositView;
    private RemoteWithdrawDepositSource mRemoteWithdrawDepositSource;

    public WithdrawDepositPresenter(WithdrawDepositView withdrawDepositView) {
        mWithdrawDepositView = withdrawDepositView;
        attachPresenter(withdrawDepositView);
        mRemoteWithdrawDepositSource = new RemoteWithdrawDepositSource();
    }

    /**
     * money is a string that is not parsed or range-checked here, so "0" or "-5" reach the source
     * unchanged.
     */
    public void withdrawDeposit(String payPwd, String money, String payType) {
        mRemoteWithdrawDepositSource.withdrawDeposit(payPwd, money, payType, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                if (null != mWithdrawDepositView) {
                    // Case-sensitive: a result of "Success" is treated as a failure.
                    if (model.getResult().equals("success")) {
                        mWithdrawDepositView.withdrawDepositSuccess(model);
                    } else {
                        mWithdrawDepositView.withdrawDepositFail(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (null != mWithdrawDepositView) {
                    mWithdrawDepositView.withdrawDepositFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Replies to a withdrawal still in progress are dropped after this.
        mWithdrawDepositView = null;
    }
}
