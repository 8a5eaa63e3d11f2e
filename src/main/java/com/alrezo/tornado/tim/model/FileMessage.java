/*
 * Wraps one IM file message, either a received TIMMessage or a new one built from a local file
 * path. It gives a short list summary and a save that downloads the attachment.
 */
package com.alrezo.tornado.tim.model;

import android.os.Environment;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.utils.ToastUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMFileElem;
import com.tencent.TIMMessage;

import java.io.File;

/**
 * File message.
 */
public class FileMessage extends Message {

    public FileMessage(TIMMessage message) {
        this.message = message;
    }

    public FileMessage(String filePath) {
        message = new TIMMessage();
        TIMFileElem elem = new TIMFileElem();
        elem.setPath(filePath);
        // The element's file name is the last path segment of the local file.
        elem.setFileName(new File(filePath).getName());
        message.addElement(elem);
    }

    @Override
    public String getSummary() {
        String revokeSummary = getRevokeSummary();
        // A revoked message shows its revoke summary instead.
        if (revokeSummary != null) return revokeSummary;
        return "[文件]";
    }

    /**
     * Downloads the file into the app's download folder.
     */
    @Override
    public void save() {
        // The file element must be the message's first element; the cast throws otherwise.
        TIMFileElem elem = (TIMFileElem) message.getElement(0);
        // Only the last segment of the sent file name is kept, so the file lands directly in the
        // download folder.
        File file = new File(MyApplication.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), new File(elem.getFileName()).getName());
        elem.getToFile(file.getAbsolutePath(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // Both outcomes only show a toast; the error code and description are not shown.
                ToastUtil.showToast("保存失败");
            }

            @Override
            public void onSuccess() {
                ToastUtil.showToast("已保存到 " + file.getAbsolutePath());
            }
        });
    }
}
