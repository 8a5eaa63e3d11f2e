/*
 * Base for remote sources that keep the latest subscription's Disposable in mDisposable and expose
 * it through getDisposable.
 */
package com.alrezo.model.source;

import io.reactivex.disposables.Disposable;

public class BaseRemoteSource {

    public BaseRemoteSource() {
    }

    protected Disposable mDisposable;

    public Disposable getDisposable() {
        return mDisposable;
    }
}
