/*
 * Binds a third-party account (WeChat, QQ or Alipay details plus an SMS code) to a user's phone
 * through a remote source and passes the resulting user data or error to the view. The view is
 * kept in a field, given to attachPresenter, and read by each callback. Clearing it in
 * detachPresenter stops any later report.
 */
package com.alrezo.presenter;

import com.alrezo.contract.BindOpenIDView;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.source.remoteSource.RemoteBindOpenIDSource;
import com.alrezo.model.source.sourceInterface.BindOpenIDSource;

public class BindOpenIDPresenter extends BasePresenter<BindOpenIDView> {

    private RemoteBindOpenIDSource remoteBindOpenIDSource;
    private BindOpenIDView bindOpenIDView;

    public BindOpenIDPresenter(BindOpenIDView bindOpenIDView){
        this.bindOpenIDView = bindOpenIDView;
        attachPresenter(bindOpenIDView);

        remoteBindOpenIDSource = new RemoteBindOpenIDSource();
    }

    /**
     * @param userPhone             用户手机号
     * @param bindType              绑定的类型
     * @param openID                绑定的OpenID
     * @param wxUID                 微信的UnionID
     * @param qqUID                 QQ的UnionID
     * @param userWeiXin            要绑定的第三方微信号
     * @param userQQ                要绑定的第三方QQ号码
     * @param userAliPayName        要绑定的第三方支付宝
     * @param SMSCode               验证码
     * @param tag                   绑定种类标识
     */
    public void bindOpenID( String userPhone, String bindType, String openID
            , String wxUID, String qqUID, String userWeiXin, String userQQ
            , String userAliPayName, String SMSCode,int tag){

        // All ten arguments, tag included, go to the remote source unchanged and in the same
        // order; this class neither checks nor fills any of them, so empty or null values reach
        // the source as given.
        remoteBindOpenIDSource.bindOpenID(userPhone, bindType,openID,wxUID, qqUID,userWeiXin, userQQ,userAliPayName,SMSCode,tag,
                new BindOpenIDSource.BindOpenIDSourceCallback() {
            @Override
            public void onLoaded(UserBean userBean) {

                if(bindOpenIDView != null ){
                    // The branch depends on the bean's public result field: only "success" hands
                    // the whole UserBean to the view, and anything else passes its error field.
                    if (userBean.result.equals("success")) {
                        bindOpenIDView.bindOpenIDSuccess(userBean);
                    }else {
                        bindOpenIDView.bindOpenIDFail(userBean.error);
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {

                if(bindOpenIDView != null ){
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
