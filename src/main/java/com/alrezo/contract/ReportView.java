/*
 * Receives a success message or an error message after a report.
 */
package com.alrezo.contract;

public interface ReportView extends BaseView{
    void reportSuccess(String msg);
    void reportFail(String errorMsg);
}
