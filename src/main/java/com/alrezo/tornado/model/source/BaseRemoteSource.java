/*
 * Holds the Disposable that subclasses store in onSubscribe, so a caller can fetch it and dispose
 * the request.
 */
package com.alrezo.tornado.model.source;

import io.reactivex.rxjava3.disposables.Disposable;

public class BaseRemoteSource {

    protected Disposable mDisposable;

    public Disposable getDisposable() {
        return mDisposable;
    }

    public void setDisposable(Disposable disposable) {
        mDisposable = disposable;
    }
}
