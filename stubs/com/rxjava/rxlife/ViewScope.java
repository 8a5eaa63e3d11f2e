// Stand-in for RxLife for RxJava 3 (com.rxjava.rxlife, not served): a scope that lasts while its View is attached to a window.
package com.rxjava.rxlife;

import android.view.View;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

final class ViewScope implements Scope, View.OnAttachStateChangeListener {
    private final View view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    ViewScope(View view) {
        this.view = view;
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onScopeStart(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void onScopeEnd() {
        disposables.clear();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        onScopeEnd();
    }
}
