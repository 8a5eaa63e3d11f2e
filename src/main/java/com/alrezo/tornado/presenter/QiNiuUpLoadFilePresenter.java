/*
 * Uploads a file to Qiniu cloud storage in two network steps. uploadFile first asks the app
 * service for upload credentials under the given key. On a "success" reply it passes the returned
 * upload host and auth string, with the same key and file, to upload, which posts a multipart form
 * to that host. Both steps run on the io scheduler and are delivered through RxLife.toMain bound
 * to this presenter. Only the second step's model reaches onSuccess, while a failure in either
 * step goes to onFailure.
 */
package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.QiNiuModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.service.UploadFileService;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传到七牛云
 */
public class QiNiuUpLoadFilePresenter extends BaseLifePresenter<AbstractBaseView<AbsBaseModel<QiNiuModel>>> {
    /**
     * Passes the lifecycle owner to BaseLifePresenter; the View overload below does the same with
     * a view.
     */
    public QiNiuUpLoadFilePresenter(LifecycleOwner owner, AbstractBaseView<AbsBaseModel<QiNiuModel>> tView) {
        super(owner, tView);
    }

    public QiNiuUpLoadFilePresenter(View view, AbstractBaseView<AbsBaseModel<QiNiuModel>> tView) {
        super(view, tView);
    }


    /**
     * 先获取鉴权信息，再上传到七牛服务器
     * @param key  文件的key
     * @param file  要上传的文件
     */
    public void uploadFile(String key, File file) {
        // Step one: the credentials request runs on the io scheduler, and RxLife.toMain(this)
        // brings the results to the Android main thread, tied to this presenter's scope.
        MyAppService.myAppService.getQiNiuAuth(key)
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The content map is expected to hold "accUpHost" and "auth"; a missing key
                    // yields null, which upload forwards as is.
                    @Override
                    public void onNext(AbsBaseModel<Map<String, String>> mapAbsBaseModel) {
                        if (null != view) {
                            if (mapAbsBaseModel.getResult().equals("success")) {
                                // Chains into step two from the main thread; upload then
                                // subscribes on io again itself.
                                upload(mapAbsBaseModel.getContent().get("accUpHost"), mapAbsBaseModel.getContent().get("auth"), key, file);
                            } else {
                                view.onFailure(mapAbsBaseModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            // ResponseError.handle turns the throwable into the message handed to
                            // the view.
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 上传到七牛服务器
     * @param accUpHost 七牛的服务器地址
     * @param auth 鉴权信息，从服务器中获取到
     * @param fileName 文件的key
     * @param file 要上传的文件
     */
    private void upload(String accUpHost, String auth, String fileName, File file) {
        // Builds three form parts: auth and fileName become form bodies, or null when they are
        // null, and the file goes into a part named "file" under its own local name.
        MyAppService.myAppService.uploadToQiNiu(accUpHost, auth == null ? null : RequestBody.create(MultipartBody.FORM, auth),
                fileName == null ? null : RequestBody.create(MultipartBody.FORM, fileName),
                MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MultipartBody.FORM, file)))
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(new Observer<AbsBaseModel<QiNiuModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbsBaseModel<QiNiuModel> model) {
                        if (null != view) {
                            // The upload reply uses the same result/error envelope, and on success
                            // the whole model, including its QiNiuModel content, goes to the view.
                            if (model.getResult().equals("success")) {
                                view.onSuccess(model);
                            } else {
                                view.onFailure(model.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Runs the base detach first, then calls UploadFileService.updateNotify with fixed arguments.
     */
    @Override
    public void detachPresenter() {
        super.detachPresenter();

        UploadFileService.updateNotify(null, -1, true,"");
    }
}
