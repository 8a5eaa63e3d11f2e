/*
 * Uploads files to the remote API through two postUploadFile variants. One builds a fixed set of
 * multipart bodies from a video file and two strings, and the other forwards parts the caller has
 * already built. Both run the upload on an RxJava IO thread and deliver the single BaseModel
 * result, or a handled error, to a MyBaseCallback on the Android main thread. Both store the
 * subscription in the mDisposable field inherited from BaseRemoteSource.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.FileInterfaceSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RemoteUserFileSource extends BaseRemoteSource implements FileInterfaceSource {
    @Deprecated
    @Override
    public void addFileVideo(String type, String filetype, File video, final MyBaseCallback<BaseModel> callback) {
        // The two strings become plain request bodies tagged multipart/form-data, and the file is
        // wrapped as a video/mp4 body. OkHttp reads the file when the request body is written, not
        // at this point.
        RequestBody body_type = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody body_filetype = RequestBody.create(MediaType.parse("multipart/form-data"), filetype);
        RequestBody body_video = RequestBody.create(MediaType.parse("video/mp4"), video);

        MyRetrofit.getRetrofit().create(MyApiService.class)
                .postUploadFile(body_type,body_filetype,"上传视频",body_video)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseModel postRawModel) {
                        callback.onLoaded(postRawModel);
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

    @Override
    public void addMultiFile(List<MultipartBody.Part> parts, final MyBaseCallback<BaseModel> callback) {
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .postUploadFile(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseModel postRawModel) {
                        callback.onLoaded(postRawModel);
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
