/*
 * Uploads files to the server through MyAppService.postUploadFile and reports the outcome through
 * a MyBaseCallback. Both methods build the request, run it on the Rx io scheduler, switch to the
 * Android main thread, and then hand the parsed BaseModel to onLoaded or the converted error to
 * onNotAvailable. Each call stores its subscription in the inherited mDisposable field, so a later
 * call replaces the handle of an earlier one.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.FileInterfaceSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Deprecated
public class RemoteUserFileSource extends BaseRemoteSource implements FileInterfaceSource {

    @Deprecated
    @Override
    public void addFileVideo(String uuid, String relatedType, File file, MyBaseCallback<BaseModel> callback) {
        // The uuid and related type travel as plain text parts, wrapped as multipart/form-data
        // bodies so the service can send them beside the file.
        RequestBody uuidBody = RequestBody.create(MediaType.parse("multipart/form-data"),uuid);
        RequestBody relatedTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"),relatedType);
        // The file body is read from disk when the request is written and is typed video/mp4
        // whatever the file actually holds.
        RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"),file);

        // A fixed label string goes as the third argument, between the text parts and the file
        // body.
        MyAppService.myAppService.postUploadFile(uuidBody,relatedTypeBody,"上传视频",requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        RemoteUserFileSource.this.mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    @Deprecated
    @Override
    public void addMultiFile(List<MultipartBody.Part> map, MyBaseCallback<BaseModel> callback) {
        // The caller builds the parts list, so the names, types and order of the parts are up to
        // it; nothing is added here.
        MyAppService.myAppService.postUploadFile(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RemoteUserFileSource.this.mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
