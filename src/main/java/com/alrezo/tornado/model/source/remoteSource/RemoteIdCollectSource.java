/*
 * Sends collect requests to five endpoints, for goods, shops, news, Dingchuang and courses, each
 * with its own callback type. Every method follows one pattern: it calls the matching
 * MyAppService.myAppService endpoint on Schedulers.io(), switches to the Android main thread, then
 * calls the callback's Loaded method with the BaseModel or its NotAvailable method with the output
 * of ResponseError.handle. No fields are kept, so calls are independent and can be made in any
 * order.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.IdCollectSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteIdCollectSource implements IdCollectSource {

    /**
     * userID, goodsID and deFlag go to idCollectGoods in the same order; deFlag is passed through
     * untouched, so the only rule on its value is what the server accepts.
     */
    @Override
    public void idCollectGoods(int userID, int goodsID, int deFlag, final IdCollectGoodsCallback callback) {
        MyAppService.myAppService.idCollectGoods(userID,goodsID,deFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    // No Disposable is kept in any method of this class, so a sent request cannot
                    // be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onIdCollectGoodsLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onIdCollectGoodsNotAvailable(ResponseError.handle(e));
                    }

                    // Completion without an item leaves the callback silent, and the same holds
                    // for every method below.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Works like idCollectGoods, with merchantID in place of goodsID and an IdCollectShopsCallback
     * receiving the result.
     */
    @Override
    public void idCollectShops(int userID, int merchantID, int deFlag, final IdCollectShopsCallback callback) {
        MyAppService.myAppService.idCollectShops(userID,merchantID,deFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onIdCollectShopsLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onIdCollectShopsNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends four values, userID, newsID, intmerchantID and deFlag, to the idCollecNews endpoint in
     * that order.
     */
    @Override
    public void idCollectNews(int userID, int newsID, int intmerchantID, int deFlag, final IdCollectNewsCallback callback) {
        MyAppService.myAppService.idCollecNews(userID,newsID,intmerchantID,deFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onIdCollectNewsLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures for news arrive at oIdCollectNewsNotAvailable, so a caller
                        // implementing IdCollectNewsCallback must handle errors in that method.
                        callback.oIdCollectNewsNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This is the only method without a userID: just dingChuangID and deFlag are sent to
     * idCollectDingchuang.
     */
    @Override
    public void idCollectDingchuang(int dingChuangID, int deFlag, final IdCollectDingchuangCallback callback) {
        MyAppService.myAppService.idCollectDingchuang(dingChuangID,deFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onIdCollectDingchuangLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onIdCollectDingchuangNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes userID, courseID, teacherID and deFlag to idCollectCourses, the widest argument list
     * in this class.
     */
    @Override
    public void idCollectCourses(int userID, int courseID, int teacherID, int deFlag, final IdCollectCoursesCallback callback) {
        MyAppService.myAppService.idCollectCourses(userID, courseID, teacherID, deFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onIdCollectCoursesLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Course failures go to onIdCollectCoursesNotAvailable after
                        // ResponseError.handle converts them, as in the other four methods.
                        callback.onIdCollectCoursesNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
