/*
 * Sends a withdrawal request with a pay password and a pay type through the source from
 * createSource. The reply maps to one view call: onSuccess for a "success" result, otherwise
 * onFailure with either the model's error or the source's error text.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AgentWithdrawalView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteAgentWithdrawalSource;

public class AgentWithdrawalPresenter extends AbstractBaseSourcePresenter<AgentWithdrawalView, RemoteAgentWithdrawalSource> {

    public AgentWithdrawalPresenter(AgentWithdrawalView tView) {
        super(tView);
    }

    @Override
    protected RemoteAgentWithdrawalSource createSource() {
        return new RemoteAgentWithdrawalSource();
    }


    /**
     * payPwd and payType are both strings passed to the source exactly as given; this class does
     * not check or alter either of them.
     */
    public void agentWithdrawal(String payPwd, String payType) {
        source.agentWithdrawal(payPwd, payType, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (view != null) {
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
