/*
 * Submits a new news entry for a merchant and reports the server's BaseModel reply to the
 * callback. All nine fields go to the service in the same order as this method's parameters. The
 * request runs on the io scheduler, and the reply is delivered on the Android main thread. Errors
 * are converted by ResponseError.handle before they reach onNotAvailable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.CresteNewsSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteCresteNewsSource implements CresteNewsSource {

    @Override
    public void createNews(int merchantID, String title, int typeID, int typeID2, String newsImg, String description,
                           String content, String MerchantNotice, int keyID, CresteNewsSourceCallback callback) {


        // Arguments are passed by position. Neighbouring parameters share a type, such as typeID
        // and typeID2, or description and content, so swapping two of them would still compile but
        // would send the wrong values.
        MyAppService.myAppService
                .createNews(merchantID,title,typeID,typeID2,newsImg,description,content,MerchantNotice,keyID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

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
