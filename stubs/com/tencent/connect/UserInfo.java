// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served): a plain sign-in/share
// stand-in without the QQ client: the query reports an error, since no QQ session exists here.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) listener.onError(new UiError(Constants.ERROR_UNKNOWN, "QQ is not available", null));
    }
}
