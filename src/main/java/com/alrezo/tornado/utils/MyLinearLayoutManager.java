package com.alrezo.tornado.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical linear layout manager that survives adapter changes made while a layout pass runs
 * (the inconsistency is logged instead of crashing).
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    /**
     * The one-argument LinearLayoutManager constructor gives vertical orientation.
     */
    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException from an inconsistent adapter is logged and this layout pass
        // ends early, instead of crashing the app.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LLog.e("MyLinearLayoutManager", String.valueOf(e.getMessage()));
        }
    }
}
