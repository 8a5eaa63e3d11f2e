package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.BaseView;

/**
 * 将p中共同的东西抽离出来了，否则，每个p中都要这样来一遍.
 *
 * @param <T> 指定泛型为mvpView...
 */
@Deprecated
public abstract class BasePresenter<T extends BaseView> {

    /**
     * Set by attachPresenter; subclasses here keep their own view field and null that one instead,
     * so t keeps the view after detach.
     */
    public T t;

    //这样子 p 和v 就可以互相 交流了啊
    public void attachPresenter(T t) {
        this.t = t;
    }

    /**
     * Which of several requests that share one view callback was sent last.
     */
    protected int what1;

    public int getWhat1() {
        return what1;
    }

    public void setWhat1(int what1) {
        this.what1 = what1;
    }

    //父类给1个解除p 与v 关联的抽象方法.
    public abstract void detachPresenter();


}
