/*
 * Serves report and log-collect calls through a lazily built static singleton that delegates to a
 * shared ReportApi from ReportClientFactory. report maps the query to a request with ReportMapper,
 * makes the remote call, and maps the result back into a response.
 */
package com.alipay.sdk.m.reportfacade;

import android.content.Context;

import com.alipay.sdk.m.reportmodel.ReportMapper;
import com.alipay.sdk.m.reportmodel.ReportQuery;
import com.alipay.sdk.m.reportmodel.ReportResponse;
import com.alipay.sdk.m.reportrpc.ReportApi;
import com.alipay.sdk.m.reportrpc.ReportClientFactory;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class ReportFacadeImpl implements ReportFacade {
    public static ReportFacade instance = null;
    public static ReportApi reportApi = null;

    public static ReportFacade getInstance(Context context, String clSource) {
        if (context == null) {
            return null;
        }

        // Only the first call with a non-null context builds the client; later calls return the
        // same instance and ignore their context and clSource.
        if (instance == null) {
            // 初始化ReportApi
            reportApi = ReportClientFactory.create(context, clSource);
            instance = new ReportFacadeImpl();
        }

        return instance;
    }

    /**
     * An InterruptedException from the waiting remote call reaches the caller unchanged.
     */
    @Override
    public ReportResponse report(ReportQuery query) throws InterruptedException {
        //转换请求
        DataReportRequest request = ReportMapper.toRequest(query);
        // 远程调用
        DataReportResult result = this.reportApi.report(request);
        // 转换结果
        ReportResponse response=ReportMapper.toResponse(result);
        return response;
    }

    @Override
    public boolean logCollect(String content) {
        return this.reportApi.logCollect(content);
    }
}
