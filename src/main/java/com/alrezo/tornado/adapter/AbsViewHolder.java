/*
 * Base RecyclerView holder whose subclasses fill their views for a given adapter position in
 * bindView.
 */
package com.alrezo.tornado.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class AbsViewHolder extends RecyclerView.ViewHolder {
    public AbsViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(int position);
}
