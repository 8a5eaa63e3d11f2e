// Stand-in for RxLife for RxJava 3 (com.rxjava.rxlife, not served): a scope that ends the subscriptions started in it.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Scope {
    void onScopeStart(Disposable d);

    void onScopeEnd();
}
