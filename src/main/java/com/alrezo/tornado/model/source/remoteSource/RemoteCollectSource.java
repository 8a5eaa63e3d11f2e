/*
 * Loads one page at a time of a user's collected goods, shops, news, dingchuang and courses from
 * MyAppService and reports each page to a callback made for that kind. Every method takes the same
 * path: it builds the request with a fixed page size of 20, runs it on the RxJava io scheduler,
 * switches to the Android main thread, and then passes on either the decoded model or the error
 * after ResponseError.handle has translated it. No fields are kept between calls. The methods can
 * therefore be called in any order, and several requests can be running at once.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.courses.CollectCoursesModel;
import com.alrezo.tornado.model.bean.collect.dingchuang.CollectDingchuangModel;
import com.alrezo.tornado.model.bean.collect.goods.CollectGoodsModel;
import com.alrezo.tornado.model.bean.collect.news.CollectNewsModel;
import com.alrezo.tornado.model.bean.collect.shops.CollectShopModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.CollectSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteCollectSource implements CollectSource {
    /**
     * Requests one page of collected goods for userID, filtered by type. The page number and the
     * constant 20 go to the service together, so page 3 sends (userID, type, 20, 3). Whichever
     * callback method runs, it runs on the main thread and not on the io thread that performs the
     * request.
     */
    @Override
    public void getCollectGoods(int userID, int type,int page, final GetCollectGoodsCallback callback) {
        // subscribeOn(io) moves the request off the caller's thread. observeOn(mainThread) comes
        // after it so that the Observer methods below run on the Android main thread instead of
        // the io scheduler.
        MyAppService.myAppService
                .getCollectGoods(userID, type,20,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectGoodsModel>() {
                    // Nothing here keeps the Disposable. Once subscribed, the request runs to its
                    // end and its outcome reaches the callback.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Runs once for each model the chain emits. This is the only success path,
                    // because onComplete does nothing.
                    @Override
                    public void onNext(CollectGoodsModel collectGoodsModel) {
                        callback.onCollectGoodsLoaded(collectGoodsModel);
                    }

                    // ResponseError.handle converts whatever Throwable the chain delivers into the
                    // value that onCollectGoodsNotAvailable takes, so callers never receive the
                    // raw Throwable.
                    @Override
                    public void onError(Throwable e) {
                        callback.onCollectGoodsNotAvailable(ResponseError.handle(e));
                    }

                    // Left empty. A stream that completes without emitting calls neither callback
                    // method.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same chain as the goods request, but it fetches collected shops. Each page is delivered to
     * onCollectShopsLoaded, and failures go to onCollectShopsNotAvailable on the main thread.
     */
    @Override
    public void getCollectShops(int userID, int type,int page, final GetCollectShopsCallback getCollectShopsCallback) {
        MyAppService.myAppService
                .getCollectShops(userID, type,20,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectShopModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectShopModel collectShopModel) {
                        getCollectShopsCallback.onCollectShopsLoaded(collectShopModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getCollectShopsCallback.onCollectShopsNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one page of collected news, 20 items per request, and reports it through the news
     * callback pair on the main thread.
     */
    @Override
    public void getCollectNews(int userID, int type,int page, final GetCollectNewsCallback getCollectNewsCallback) {
        MyAppService.myAppService
                .getCollectNews(userID, type,20,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectNewsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectNewsModel collectNewsModel) {
                        getCollectNewsCallback.onCollectNewsLoaded(collectNewsModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getCollectNewsCallback.onCollectNewsNotAvailable(ResponseError.handle(e));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one page of collected dingchuang entries in the same way, with the fixed size of 20.
     * The result or the translated error goes to the dingchuang callback.
     */
    @Override
    public void getCollectDingchuang(int userID, int type,int page, final GetCollectDingchuangCallback getCollectDingchuangCallback) {
        MyAppService.myAppService
                .getCollectDingchuang(userID, type,20,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectDingchuangModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectDingchuangModel collectDingchuangModel) {
                        getCollectDingchuangCallback.onCollectDingchuangLoaded(collectDingchuangModel);

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCollectDingchuangCallback.onCollectDingchuangNotAvailable(ResponseError.handle(e));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one page of collected courses with the fixed size of 20. The CollectCoursesModel, or
     * the error after ResponseError.handle, goes to the courses callback on the main thread.
     */
    @Override
    public void getCollectCourses(int userID, int type,int page, final GetCollectCoursesCallback getCollectCoursesCallback) {
        MyAppService.myAppService
                .getCollectCourses(userID, type,20,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectCoursesModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectCoursesModel collectCoursesModel) {
                        getCollectCoursesCallback.onCollectCoursesLoaded(collectCoursesModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getCollectCoursesCallback.onCollectCoursesNotAvailable(ResponseError.handle(e));

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
    public void getFootprint(int userID, int type,int page, final GetCollectCoursesCallback getCollectCoursesCallback) {
        MyAppService.myAppService
                .getCollectCourses(userID, type,20,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectCoursesModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectCoursesModel collectCoursesModel) {
                        getCollectCoursesCallback.onCollectCoursesLoaded(collectCoursesModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getCollectCoursesCallback.onCollectCoursesNotAvailable(ResponseError.handle(e));

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
