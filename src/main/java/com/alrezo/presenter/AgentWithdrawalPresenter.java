/*
 * Requests an agent withdrawal through the RemoteAgentWithdrawalSource that createSource supplies,
 * and tells the view through onSuccess or onFailure how it went.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AgentWithdrawalView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteAgentWithdrawalSource;

public class AgentWithdrawalPresenter extends AbstractBaseSourcePresenter<AgentWithdrawalView, RemoteAgentWithdrawalSource> {


    public AgentWithdrawalPresenter(AgentWithdrawalView tView) {
        super(tView);
    }

    @Override
    protected RemoteAgentWithdrawalSource createSource() {
        return new RemoteAgentWithdrawalSource();
    }

    /**
     * payPwd and payType are handed to the source unchanged and are not checked here. A success
     * result sends the model to onSuccess; any other result, or an unavailable reply, sends an
     * error string to onFailure.
     */
    public void agentWithdrawal(String payPwd, String payType) {
        source.agentWithdrawal(payPwd, payType, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                if (view != null) {
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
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
