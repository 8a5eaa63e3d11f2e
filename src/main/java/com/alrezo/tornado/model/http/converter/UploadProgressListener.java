/*
 * Callback reporting bytes uploaded so far, total bytes, and completion.
 */
package com.alrezo.tornado.model.http.converter;

/**
 * 上传进度回调接口
 *
 */
public interface UploadProgressListener {

    void onUploadProgress(long currentBytes, long totalBytes, boolean done);

}
