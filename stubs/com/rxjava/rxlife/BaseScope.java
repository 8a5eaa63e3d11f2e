// Stand-in for RxLife for RxJava 3 (com.rxjava.rxlife, not served): a scope that lasts until its LifecycleOwner is destroyed.
package com.rxjava.rxlife;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class BaseScope implements Scope, LifecycleEventObserver {
    private final Lifecycle lifecycle;
    private CompositeDisposable disposables;

    public BaseScope(LifecycleOwner owner) {
        lifecycle = owner.getLifecycle();
        lifecycle.addObserver(this);
    }

    @Override
    public void onScopeStart(Disposable d) {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            d.dispose();
            return;
        }
        if (disposables == null) disposables = new CompositeDisposable();
        disposables.add(d);
    }

    @Override
    public void onScopeEnd() {
        if (disposables != null) disposables.dispose();
        disposables = null;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            onScopeEnd();
        }
    }
}
