/*
 * Receives a success message or an error message for the SMS auth request.
 */
package com.alrezo.contract;

public interface SendSMSAuthView extends BaseView{
    void sendSMSAuthSuccess(String msg);
    void sendSMSAuthFail(String errorMsg);
}
