/*
 * Ties RxJava Disposables to a LifecycleOwner or a View so that they are disposed together when
 * the owner is destroyed or the view detaches from its window. onScopeStart collects each
 * Disposable into one lazily created CompositeDisposable. onDestroy and onViewDetachedFromWindow
 * both dispose that composite and unregister this object. With a View, onScopeStart must run while
 * the view is attached, or it throws OutsideScopeException.
 */
package com.alrezo.tornado.contract.base;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.OutsideScopeException;
import com.rxjava.rxlife.Scope;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class CommonScope implements Scope, View.OnAttachStateChangeListener, DefaultLifecycleObserver {
    /**
     * Created by the first addDisposable call; while it is still null, dispose has nothing to do.
     */
    private CompositeDisposable mDisposables;
    private View view;

    /**
     * A null owner registers nothing, so disposal then happens only through a manual dispose()
     * call.
     */
    public CommonScope(LifecycleOwner owner) {
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
    }

    /**
     * No lifecycle observer is registered, so disposal comes from detach or from a manual
     * dispose() call.
     */
    public CommonScope(View view) {
        this.view = view;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        dispose();
    }

    @Override
    public void onScopeStart(Disposable disposable) {
        // The disposable is stored before the attach check, so it is already in the composite even
        // when the exception below is thrown.
        addDisposable(disposable);
        View view = this.view;
        if(view == null) return;
        // A detached view would never call onViewDetachedFromWindow, so nothing tied to that view
        // would ever release the disposable.
        if (view.isAttachedToWindow() || view.getWindowToken() != null) {
            view.addOnAttachStateChangeListener(this);
        } else {
            throw new OutsideScopeException("View is not attached!");
        }
    }

    @Override
    public void onScopeEnd() {
        View view = this.view;
        // A lifecycle-bound scope never registered the listener, so there is nothing to remove.
        if(view == null) return;
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        //空实现，不做任何处理
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        dispose();
        // Removing the listener stops a later re-attach and detach from calling dispose again on
        // the same scope.
        v.removeOnAttachStateChangeListener(this);
    }

    /**
     * add a disposable object to CompositeDisposable, A CompositeDisposable is a container
     * of Disposables that allows for easy disposal of several disposables, such as
     * unsubscribing form more than one network requests
     *
     * @param disposable a {@link Disposable} object
     */
    private void addDisposable(Disposable disposable) {
        CompositeDisposable disposables = mDisposables;
        if (disposables == null) {
            disposables = new CompositeDisposable();
            mDisposables = disposables;
        }
        disposables.add(disposable);
    }

    public void dispose() {
        CompositeDisposable disposables = mDisposables;
        if (disposables == null) return;
        // The composite is never replaced, so under RxJava's CompositeDisposable rules anything
        // added after this point is disposed at once.
        disposables.dispose();
    }
}
