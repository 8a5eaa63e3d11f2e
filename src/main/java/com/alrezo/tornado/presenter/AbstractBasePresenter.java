package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AbstractBaseView;

public abstract class AbstractBasePresenter<T extends AbstractBaseView> {

    public T view;

    /**
     * A number the caller keeps with its request (e.g. the collect state it asked for).
     */
    private int what;

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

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
