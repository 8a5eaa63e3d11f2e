/*
 * Places a caller-supplied BaseQuickAdapter in a vertical RecyclerView inside a BasePopupWindow
 * built from menu_pop_recycler_view; the constructor binds the adapter once.
 */
package com.alrezo.tornado.view.popupwindow;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.alrezo.tornado.R;

import razerdp.basepopup.BasePopupWindow;

@Deprecated
public class CommonRecyclerViewPopMenu<A extends BaseQuickAdapter> extends BasePopupWindow {

    private A mAdapter;

    public CommonRecyclerViewPopMenu(Context context, A adapter) {
        super(context);
        setContentView(createPopupById(R.layout.menu_pop_recycler_view));
        RecyclerView recyclerView = (RecyclerView) findViewById(getRecyclerViewId());
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mAdapter = adapter;
        mAdapter.bindToRecyclerView(recyclerView);
    }

    public A getAdapter() {
        return mAdapter;
    }

    /**
     * Only replaces the field; the RecyclerView stays bound to the adapter given to the
     * constructor.
     */
    public void setAdapter(A adapter) {
        mAdapter = adapter;
    }


    /**
     * Read by the constructor to find the list, so an override must return an ID present in
     * menu_pop_recycler_view.
     */
    public int getRecyclerViewId() {
        return R.id.recyclerView;
    }


}
