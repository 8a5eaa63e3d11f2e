/*
 * Declares two upload paths: one takes OkHttp multipart parts that the caller has already built,
 * the other a shop id, type and a java.io.File.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 上传文件接口
 */
public interface FileInterfaceSource {

    void addMultiFile(List<MultipartBody.Part> params, final MyBaseCallback<BaseModel> baseCallback);
    /**
     * Both methods answer with the same MyBaseCallback<BaseModel>, so one handler can serve either
     * path.
     */
    void addFileVideo(String shopId, String type, File file, MyBaseCallback<BaseModel> baseCallback);
}
