/*
 * Declares the callbacks that pass a message string on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

public interface SendSMSAuthView extends BaseView{
    void sendSMSAuthSuccess(String msg);
    void sendSMSAuthFail(String error);
}
