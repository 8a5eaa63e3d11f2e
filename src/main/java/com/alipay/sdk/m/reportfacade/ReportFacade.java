/*
 * Declares a blocking, interruptible report call and a log-collect call that answers with success
 * or failure.
 */
package com.alipay.sdk.m.reportfacade;

import com.alipay.sdk.m.reportmodel.ReportQuery;
import com.alipay.sdk.m.reportmodel.ReportResponse;

public interface ReportFacade {
    ReportResponse report(ReportQuery query) throws InterruptedException;

    boolean logCollect(String content);
}
