/*
 * Remote contract behind ReportFacadeImpl: an interruptible report call from request to result,
 * and a log upload returning success.
 */
package com.alipay.sdk.m.reportrpc;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public interface ReportApi {

    DataReportResult report(DataReportRequest dataReportRequest) throws InterruptedException;

    boolean logCollect(String logContent);
}
