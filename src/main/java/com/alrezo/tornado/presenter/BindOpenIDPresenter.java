/*
 * Binds an external account identifier to a phone number through a remote source and, on success,
 * logs the user in before notifying the view. bindOpenID forwards all ten arguments unchanged to
 * the source. The callback checks the result string, hands the returned content to
 * FengViewModel.processLogin and only then calls bindOpenIDSuccess; any other result or an
 * unavailable source goes to bindOpenIDFail. detachPresenter nulls the stored view so replies
 * arriving afterwards are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.BindOpenIDView;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.source.remoteSource.RemoteBindOpenIDSource;
import com.alrezo.tornado.model.source.sourceInterface.BindOpenIDSource;
import com.alrezo.tornado.uiv2.FengViewModel;

public class BindOpenIDPresenter extends BasePresenter<BindOpenIDView>{

    private BindOpenIDView bindOpenIDView;

    private RemoteBindOpenIDSource remoteBindOpenIDSource;


    public BindOpenIDPresenter(BindOpenIDView bindOpenIDView) {

        this.bindOpenIDView = bindOpenIDView;
        attachPresenter(bindOpenIDView);

        remoteBindOpenIDSource = new RemoteBindOpenIDSource();
    }

    public void bindOpenID(String userPhone,
                           String bindType,
                           String openID,
                           String wxUID,
                           String qqUID,
                           String userWeiXin,
                           String userQQ,
                           String userAliPayName,
                           String SMSCode,
                           int tag){
        remoteBindOpenIDSource.bindOpenID(userPhone, bindType, openID, wxUID, qqUID,
                userWeiXin, userQQ, userAliPayName, SMSCode, tag, new BindOpenIDSource.BindOpenIDSourceCallback() {
                    @Override
                    public void onLoaded(UserBean userBean) {
                        if(bindOpenIDView != null){
                            if(userBean.getResult().equals("success")){

                                // Login processing runs before the view is told of success, so the
                                // view's bindOpenIDSuccess sees the login already applied. Because
                                // this sits inside the null check, login processing is skipped
                                // entirely when the view has been detached.
                                FengViewModel.processLogin(userBean.getContent());

                                bindOpenIDView.bindOpenIDSuccess(userBean);
                            }else{
                                bindOpenIDView.bindOpenIDFail(userBean.getError());
                            }
                        }
                    }

                    @Override
                    public void onNotAvailable(String error) {
                        if(bindOpenIDView != null){
                            bindOpenIDView.bindOpenIDFail(error);
                        }
                    }
                });
    }

    @Override
    public void detachPresenter() {
        bindOpenIDView = null;
    }
}
