/*
 * Callback reporting bytes downloaded so far, total bytes, and completion.
 */
package com.alrezo.tornado.model.http.converter;

/**
 * 下载进度回调接口
 *
 */
public interface DownloadProgressListener {

    void onDownloadProgress(long currentBytes, long totalBytes, boolean done);

}
