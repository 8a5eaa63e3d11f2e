/*
 * Loads paged lists of a user's saved items from the remote API in five kinds: goods, shops, news,
 * the Dingchuang model and courses. Each getter passes userID, type and page to its own service
 * endpoint, runs it on an IO thread, and reports the typed model or an error converted by
 * ResponseError.handle to a matching callback on the main thread. Each kind has its own callback
 * interface with its own Loaded and NotAvailable method names. getFootprint reuses the courses
 * endpoint and callback.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.collect.courses.CollectCoursesModel;
import com.alrezo.model.bean.collect.dingchuang.CollectDingchuangModel;
import com.alrezo.model.bean.collect.goods.CollectGoodsModel;
import com.alrezo.model.bean.collect.news.CollectNewsModel;
import com.alrezo.model.bean.collect.shops.CollectShopModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.CollectSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteCollectSource implements CollectSource {
    /**
     * userID, type and page are forwarded unchanged; no page bounds are checked, so the server
     * decides what an out-of-range page returns.
     */
    @Override
    public void getCollectGoods(int userID, int type, int page, final GetCollectGoodsCallback getCollectGoodsCallback) {
        // The request runs on Schedulers.io(), and results switch to the main thread before the
        // callback methods run.
        MyRetrofit.getRetrofit().create(MyApiService.class).getCollectGoods(userID,type,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectGoodsModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is terminal, so after onCollectGoodsNotAvailable no
                        // onCollectGoodsLoaded follows for this request.
                        getCollectGoodsCallback.onCollectGoodsNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(CollectGoodsModel collectGoodsModel) {
                        getCollectGoodsCallback.onCollectGoodsLoaded(collectGoodsModel);
                    }
                });
    }

    /**
     * Same flow as getCollectGoods, but it calls the shops endpoint and reports a CollectShopModel
     * to GetCollectShopsCallback.
     */
    @Override
    public void getCollectShops(int userID, int type, int page, final GetCollectShopsCallback getCollectShopsCallback) {
        // Each call builds the service from MyRetrofit.getRetrofit() and subscribes immediately,
        // so every invocation sends a new request.
        MyRetrofit.getRetrofit().create(MyApiService.class).getCollectShops(userID,type,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectShopModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCollectShopsCallback.onCollectShopsNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(CollectShopModel collectShopModel) {
                        getCollectShopsCallback.onCollectShopsLoaded(collectShopModel);
                    }
                });
    }

    /**
     * Same flow for news items: the getCollectNews endpoint, a CollectNewsModel, and
     * GetCollectNewsCallback's own method names.
     */
    @Override
    public void getCollectNews(int userID, int type, int page, final GetCollectNewsCallback getCollectNewsCallback) {
        MyRetrofit.getRetrofit().create(MyApiService.class).getCollectNews(userID,type,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectNewsModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCollectNewsCallback.onCollectNewsNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(CollectNewsModel collectNewsModel) {
                        getCollectNewsCallback.onCollectNewsLoaded(collectNewsModel);
                    }
                });
    }

    /**
     * Same flow for the Dingchuang list, delivering a CollectDingchuangModel to
     * GetCollectDingchuangCallback.
     */
    @Override
    public void getCollectDingchuang(int userID, int type, int page, final GetCollectDingchuangCallback getCollectDingchuangCallback) {
        MyRetrofit.getRetrofit().create(MyApiService.class).getCollectDingchuang(userID,type,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectDingchuangModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCollectDingchuangCallback.onCollectDingchuangNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(CollectDingchuangModel collectDingchuangModel) {
                        getCollectDingchuangCallback.onCollectDingchuangLoaded(collectDingchuangModel);
                    }
                });
    }

    /**
     * Same flow for courses: the getCollectCourses endpoint and GetCollectCoursesCallback.
     */
    @Override
    public void getCollectCourses(int userID, int type, int page, final GetCollectCoursesCallback getCollectCoursesCallback) {
        MyRetrofit.getRetrofit().create(MyApiService.class).getCollectCourses(userID,type,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectCoursesModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCollectCoursesCallback.onCollectCoursesNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(CollectCoursesModel collectCoursesModel) {
                        getCollectCoursesCallback.onCollectCoursesLoaded(collectCoursesModel);
                    }
                });
    }

    public void getFootprint(int userID, int type, int page, final GetCollectCoursesCallback getCollectCoursesCallback) {
        // Because the courses endpoint is used, the result arrives as a CollectCoursesModel, not a
        // separate footprint type.
        MyRetrofit.getRetrofit().create(MyApiService.class).getCollectCourses(userID,type,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectCoursesModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach onCollectCoursesNotAvailable, so a callback shared with
                        // getCollectCourses cannot tell which call failed.
                        getCollectCoursesCallback.onCollectCoursesNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(CollectCoursesModel collectCoursesModel) {
                        // Successful pages arrive through onCollectCoursesLoaded, the same method
                        // getCollectCourses uses.
                        getCollectCoursesCallback.onCollectCoursesLoaded(collectCoursesModel);
                    }
                });
    }
}
