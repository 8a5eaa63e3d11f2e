/*
 * Base for presenters that hold a view and a remote source. Subclasses build the source in
 * createSource, and detachPresenter both drops the view and disposes the source's current
 * subscription.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.source.BaseRemoteSource;

public abstract class AbstractBaseSourcePresenter<T extends AbstractBaseView, U extends BaseRemoteSource> {

    protected T view;
    protected U source;

    protected abstract U createSource();


    public AbstractBaseSourcePresenter(T tView) {
        view = tView;
        // createSource runs inside this constructor, before a subclass's own fields are
        // initialized, so it must not read them.
        source = createSource();
    }

    public U getSource() {
        return source;
    }

    public void detachPresenter() {
        view = null;
        cancel();
    }

    public void cancel() {
        // Requires source to be non-null. Disposing is skipped when there is no subscription or it
        // is already disposed, so cancel can run again after detachPresenter.
        if (source.getDisposable() != null && !source.getDisposable().isDisposed()) {
            source.getDisposable().dispose();
        }
    }
}
