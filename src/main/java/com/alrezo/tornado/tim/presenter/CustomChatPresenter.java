/*
 * Chat presenter that refuses to send while FengSettings reports no login and reports the failure
 * to the view instead; otherwise it defers to the base presenter.
 */
package com.alrezo.tornado.tim.presenter;

import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.presenter.ChatPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;

public class CustomChatPresenter extends ChatPresenter {

    private static final String TAG =  CustomChatPresenter.class.getSimpleName();
    /**
     * Error code passed to onSendMessageFail when a send is blocked for lack of login.
     */
    public final static int ERROR_CODE_NO_LOGIN_NJF = 128;

    public CustomChatPresenter(ChatView view, String identify, TIMConversationType type) {
        super(view, identify, type);
    }

    @Override
    public void sendMessage(final TIMMessage message) {
        if(!FengSettings.isLogin()){
            LLog.d(TAG, "no_login_njf");
            // With no view attached, the blocked send is dropped silently; the message never
            // reaches the base class.
            if (null == view)return;
            view.onSendMessageFail(ERROR_CODE_NO_LOGIN_NJF, "no_login_njf", message);
            return;
        }
        super.sendMessage(message);
    }

    /**
     * Same gate for the overload with a callback; on a blocked send only the view is told, and
     * sendcallback is not called.
     */
    @Override
    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> sendcallback) {

        if(!FengSettings.isLogin()){
            LLog.d(TAG, "no_login_njf");
            if (null == view)return;
            view.onSendMessageFail(ERROR_CODE_NO_LOGIN_NJF, "no_login_njf", message);
            return;
        }
        super.sendMessage(message, sendcallback);
    }
}
