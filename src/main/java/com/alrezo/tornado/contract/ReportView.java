/*
 * Declares callbacks passing a message string on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

public interface ReportView extends BaseView{
    void reportSuccess(String msg);
    void reportFail(String error);
}
