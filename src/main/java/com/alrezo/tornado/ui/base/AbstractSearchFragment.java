package com.alrezo.tornado.ui.base;

/**
 * 搜索页面的基类, 由子类实现 {@link #setSaleType(int, String, String)} 和 {@link #loadData()}
 */
public abstract class AbstractSearchFragment extends BaseFragment {


    public AbstractSearchFragment() {
    }

    /**
     * Subclasses receive the sale type, keyword and shop id before loadData is called.
     */
    public abstract void setSaleType(int saleType,String keyword,String shopID);

    public abstract void loadData();



}
