/*
 * Sends user info changes to the server and returns the resulting UserBean through a
 * ChangeUserInfosResourceCallback. One of two service calls is chosen by whether an image list is
 * given. In both, the request runs on the IO scheduler and the callbacks run on the Android main
 * thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ChangeUserInfosResource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class RemoteChangeUserInfosResource implements ChangeUserInfosResource {
    @Override
    public void changeUserInfos(Integer userSex, List<MultipartBody.Part> img, String name, String Cids, ChangeUserInfosResourceCallback callback) {
        // A non-null img sends only the image parts, and userSex, name and Cids are ignored. An
        // empty but non-null list still takes this branch, so passing an empty list together with
        // a new name does not send the name.
        if (img != null) {
            MyAppService.myAppService.changeUserInfos(img)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserBean userBean) {
                            callback.onLoaded(userBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both branches report errors the same way, through
                            // ResponseError.handle.
                            callback.onNotAvailable(ResponseError.handle(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Reached only when img is null; userSex, name and Cids are sent here and no image is
            // uploaded.
            MyAppService.myAppService.changeUserInfos(userSex, name, Cids)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserBean userBean) {
                            // Both branches deliver the same UserBean type, so the callback
                            // handles an image update and a field update alike.
                            callback.onLoaded(userBean);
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
}
