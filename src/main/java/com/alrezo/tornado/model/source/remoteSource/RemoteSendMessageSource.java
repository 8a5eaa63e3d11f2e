package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.SendMessageSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sends a message built from many loosely typed fields; it keeps no Disposable.
 */
public class RemoteSendMessageSource implements SendMessageSource {

    /**
     * @param msgType         消息类型
     * @param userID          用户ID
     * @param state           消息状态
     * @param content         消息内容
     * @param linkURL         透传参数中的 LinkURL
     * @param moduleID        模块ID
     * @param moduleName      模块名称
     * @param moduleImg       模块图片
     * @param orderKeyId      订单ID
     * @param orderNo         订单号
     * @param mergeOrderNo    订单合并编号
     * @param mergeImg        合并商品图片
     * @param saleType        销售类型
     * @param tag             标识
     * @param callback        回调函数
     **/
    @Override
    public void sendMessage(String msgType, int userID, String state, int content, String linkURL, int moduleID, String moduleName, String moduleImg, String orderKeyId, String orderNo, String mergeOrderNo, String mergeImg, int saleType, int tag, SendMessageSourceCallback callback) {
        // Fourteen positional arguments; several Strings and ints sit side by side, so a changed
        // order still compiles and sends the wrong fields.
        MyAppService.myAppService.sendMessage(msgType, userID, state, content, linkURL, moduleID, moduleName, moduleImg, orderKeyId, orderNo, mergeOrderNo, mergeImg, saleType, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the callback only as a ResponseError.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onComplete() {
                    }

                    // The subscription is not stored; a send in flight cannot be cancelled.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }
}
