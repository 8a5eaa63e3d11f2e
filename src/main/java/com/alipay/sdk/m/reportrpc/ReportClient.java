/*
 * Calls two remote services, data reporting and log collection, through handles built once in the
 * constructor; getInstance keeps one shared client. report runs each request on a new thread and
 * polls the static lastResult until it becomes non-null or about five minutes pass, while
 * logCollect calls synchronously and reduces every failure to false.
 */
package com.alipay.sdk.m.reportrpc;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.x;
import com.alipay.sdk.m.util.StringUtil;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONObject;

public class ReportClient implements ReportApi {
    public static ReportClient instance = null;

    /**
     * Shared by all clients and all report calls; report clears it and then waits for it to become
     * non-null, and setLastResult is its public writer.
     */
    public static DataReportResult lastResult = null;

    public x rpcClient = null;

    public BugTrackMessageService bugTrackService = null;

    public DataReportService dataReportService = null;

    /**
     * 构造
     */
    public ReportClient(Context context, String clSource) {
        ab rpcEnv = new ab();
        rpcEnv.a(clSource);
        rpcClient = new h(context);
        //获取RPC句柄
        bugTrackService = rpcClient.a(BugTrackMessageService.class, rpcEnv);
        //获取RPC句柄
        dataReportService = rpcClient.a(DataReportService.class, rpcEnv);
    }

    public synchronized static ReportClient getInstance(Context context, String clSource) {
        if (instance == null) {
            // 创建RPC调用代理
            instance = new ReportClient(context, clSource);
        }
        return instance;
    }

    public static DataReportService getDataReportService(ReportClient clientIns) {
        return clientIns.dataReportService;
    }


    public static DataReportResult getLastResult() {
        return lastResult;
    }

    public static DataReportResult setLastResult(DataReportResult var) {
        lastResult = var;
        return var;
    }

    @Override
    public DataReportResult report(DataReportRequest dataReportRequest) throws InterruptedException {
        if (dataReportRequest == null) {
            return null;
        }
        if (dataReportService != null) {
            // Cleared before the thread starts so the wait cannot return a result left over from
            // an earlier report.
            lastResult = null;
            Thread rpcThread = new Thread(new ReportTask(ReportClient.this, dataReportRequest));
            rpcThread.start();
            // The 300000 ms budget loses 50 per 50 ms sleep and the loop runs while it is at least
            // 0, so up to 6001 sleeps, about 300 s; on timeout lastResult is still null and null
            // is returned.
            int rpcOverTimeMax = 300 * 1000;
            while (lastResult == null && rpcOverTimeMax >= 0) {
                Thread.sleep(50);
                rpcOverTimeMax -= 50;
            }
        }
        return lastResult;
    }

    @Override
    public boolean logCollect(String content) {
        if (StringUtil.isBlank(content)) {
            return false;
        }
        boolean isOk = false;
        try {
            if (this.bugTrackService != null) {
                String result = null;
                try {
                    result = this.bugTrackService.logCollect(StringUtil.encodeContent(content));
                } catch (Throwable e) {
                }
                if (!StringUtil.isBlank(result)) {
                    JSONObject jsonResult = new JSONObject(result);
                    // success must be a JSON boolean; a missing key or another type throws, is
                    // caught below, and leaves the result false.
                    isOk = (boolean) jsonResult.get("success");
                }
            }
        } catch (Exception e) {

        }
        return isOk;
    }
}
