/*
 * Deletes or adds a merchant's custom type through MyAppService, with each result reported to a
 * MyBaseCallback. Both methods share one chain shape: the request runs on the io scheduler, the
 * result is observed on the Android main thread, success goes to onLoaded, and errors go through
 * ResponseError.handle to onNotAvailable. The two calls share no state and can be issued in any
 * order.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AddCustomModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.Del_AddCustomTypeSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteDel_AddCustomTypeSource implements Del_AddCustomTypeSource {
    /**
     * Removes the custom type typeID for merchantID. typeID is a String here, not an int, and it
     * is sent unchanged. The reply is a plain BaseModel.
     */
    @Override
    public void delCustomType(int merchantID, String typeID, MyBaseCallback<BaseModel> callback) {

        MyAppService.myAppService
                .delCustomType(merchantID,typeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {

                        // The reply is forwarded as received. Any success or failure flag inside
                        // the BaseModel is left for the caller to read.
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

    /**
     * Creates a custom type under parent with the given name, sort and isShow values, all passed
     * as Strings. The reply is an AddCustomModel rather than a BaseModel, so callers get a more
     * specific result type than the delete call gives them.
     */
    @Override
    public void addCustomType(int merchantID, String typeID, String parent, String name, String sort,
                              String isShow, MyBaseCallback<AddCustomModel> callback) {
        // The six arguments are passed by position, and five of them are Strings, so their order
        // must match the service signature exactly. A swapped pair such as name and sort would
        // still compile.
        MyAppService.myAppService
                .addCustomType(merchantID,typeID,parent,name,sort,isShow)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddCustomModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(AddCustomModel addCustomModel) {
                        callback.onLoaded(addCustomModel);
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
