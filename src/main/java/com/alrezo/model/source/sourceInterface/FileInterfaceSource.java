/*
 * Two upload calls both report a BaseModel through the generic callback: one sends a single File
 * with a title and remark, and the other sends OkHttp multipart parts that the caller has already
 * built.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public interface FileInterfaceSource {
    void addFileVideo(String title, String remark, File img, MyBaseCallback<BaseModel> myBaseCallback);

    void addMultiFile(List<MultipartBody.Part> parts, MyBaseCallback<BaseModel> myBaseCallback);
}
