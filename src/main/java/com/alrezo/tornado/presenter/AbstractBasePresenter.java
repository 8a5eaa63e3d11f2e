package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AbstractBaseView;

public abstract class AbstractBasePresenter<T extends AbstractBaseView> {

    public T view;

    /**
     * Clearing the view makes every callback that checks view != null drop late results instead of
     * touching a torn-down screen.
     */
    public void detachPresenter() {
        view = null;
    }

    public AbstractBasePresenter(T tView) {
        view = tView;
    }
}
