/*
 * Fetches system messages from the shared MyAppService client in two forms: the latest message for
 * a tag, and a paged list filtered by tag and message type. Both run on the io scheduler and
 * return results on the Android main thread. Each delivers a SystemMessageModel to onLoaed, or a
 * failure converted by ResponseError.handle to onNotAvailable. The two methods use separate
 * callback types but the same model, and neither keeps its Disposable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.systemmessage.SystemMessageModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.SystemMessageSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 描述：远程数据管理的工具类
 * <p>
 */

public class RemoteSystemMessaggeSource implements SystemMessageSource {
    public RemoteSystemMessaggeSource() {
    }

    /**
     * tag is the only input. The reply uses the same SystemMessageModel type as the full list.
     */
    @Override
    public void getLastSystemMessage(int tag, final LastSystemMessageCallback callback) {
        // The method returns before the request runs, and the callback fires later on the main
        // thread.
        MyAppService.myAppService.getLatestSystemNews(tag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SystemMessageModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemMessageModel systemMessageModel) {
                        // Each emitted model is forwarded unchanged. An empty stream produces no
                        // callback.
                        callback.onLoaed(systemMessageModel);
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
     * The four int arguments go on in the order tag, msgType, pageSize, page, and a swap still
     * compiles. For example, page 2 with 20 items per page must arrive as (tag, msgType, 20, 2).
     */
    @Override
    public void getAllSystemMessage(int tag, int msgType, int pageSize, int page, final AllSystemMessageCallback callback) {
        MyAppService.myAppService.getAllSystemNews(tag, msgType, pageSize, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SystemMessageModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemMessageModel systemMessageModel) {
                        // The page result is handed over whole, and the callback does any merging
                        // with earlier pages.
                        callback.onLoaed(systemMessageModel);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is converted by ResponseError.handle before the callback sees
                        // it.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
