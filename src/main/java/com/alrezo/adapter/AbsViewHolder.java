package com.alrezo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base holder whose subclasses fill their views for a given adapter position.
 */
public abstract class AbsViewHolder extends RecyclerView.ViewHolder {
    public AbsViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(int position);
}
