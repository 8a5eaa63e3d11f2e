package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.UserBean;

/**
 * Contract for binding a third-party account (WeChat, QQ, Alipay) to a phone number.
 */
public interface BindOpenIDSource {
    void bindOpenID(String userPhone, String bindType, String openID, String wxUID, String qqUID,
                    String userWeiXin, String userQQ, String userAliPayName, String SMSCode, int tag,
                    BindOpenIDSourceCallback callback);

    /**
     * On success the callback gets the user; on failure it gets an error text, not an exception.
     */
    interface BindOpenIDSourceCallback {
        void onLoaded(UserBean userBean);

        void onNotAvailable(String error);
    }
}
