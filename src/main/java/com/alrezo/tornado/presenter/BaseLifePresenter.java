package com.alrezo.tornado.presenter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.alrezo.tornado.contract.base.CommonScope;

/**
 * Presenter whose requests live in its own scope ({@code RxLife.toMain(this)}): they are disposed
 * when the lifecycle owner is destroyed, when the root view is detached, or on detachPresenter.
 *
 * @param <T> the view that receives the results
 */
public abstract class BaseLifePresenter<T> extends CommonScope {

    public T view;

    /**
     * Paging state shared by the list presenters; page starts at the first page.
     */
    protected int page = 1;
    protected int pageSize = 20;

    /**
     * Values the caller keeps on the presenter with the request it made (a link, a price bound).
     */
    protected Object who1;
    /**
     * who1, who2 and what1 are only stored here; this class never reads them.
     */
    protected Object who2;

    /**
     * A number the caller keeps with its request (e.g. the follow state it was sent from).
     */
    protected int what1;

    public BaseLifePresenter(LifecycleOwner owner, T view) {
        super(owner);
        this.view = view;
    }

    public BaseLifePresenter(View rootView, T view) {
        super(rootView);
        this.view = view;
    }

    public void detachPresenter() {
        // view is cleared before dispose, so a result that is still delivered finds a null view.
        // Callbacks must check view for null.
        view = null;
        dispose();
    }

    public int getPage() {
        return page;
    }

    /**
     * Setting page does not reload anything; the caller makes the next request with it.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getWhat1() {
        return what1;
    }

    public void setWhat1(int what1) {
        this.what1 = what1;
    }

    public Object getWho1() {
        return who1;
    }

    public void setWho1(Object who1) {
        this.who1 = who1;
    }

    public Object getWho2() {
        return who2;
    }

    public void setWho2(Object who2) {
        this.who2 = who2;
    }
}
