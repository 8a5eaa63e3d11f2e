package com.alrezo.tornado.adapter.shouhouflowViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the after-sale flow list: inflates its row layout into the list and binds one
 * flow entry in {@link #bindData(Object)}.
 */
public abstract class CommonViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;

    public CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public abstract void bindData(Object data);
}
