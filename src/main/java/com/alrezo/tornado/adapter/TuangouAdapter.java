/*
 * Lists goods in pull-to-refresh recycler rows, each with an image, a name and a sales count.
 * Holders are built with the current click and long-click listeners and report the tapped position
 * to them. setData appends to the list rather than replacing it, and getItem reads from that same
 * list.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.listener.MyItemLongClickListener;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class TuangouAdapter extends BaseRecyclerAdapter<TuangouAdapter.ViewHolder> {
    /**
     * Only grows: setData adds to it and nothing shown removes from it.
     */
    private List<BaseListBean.Content> list = new ArrayList<>();
    private Context mContext;
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;

    /**
     * Reads the current list directly, so an index out of range throws IndexOutOfBoundsException.
     */
    public BaseListBean.Content getItem(int postion) {
        return list.get(postion);
    }

    public TuangouAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Unlike onCreateViewHolder, this path gets no inflated layout from the adapter. It still
     * looks up the child views and attaches the listeners on the view it is given.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, item, itemLong);
    }

    /**
     * The boolean parameter shadows the listener field, so the field is reached through this.item.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean item) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_tracks, parent, false);
        return new ViewHolder(view, this.item, itemLong);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        // Reads the row's item by position, so position must be inside the list.
        BaseListBean.Content con = list.get(position);
        Glide.with(mContext).load(con.goodsImg).into(holder.img);
        holder.name.setText(con.goodsName);
        holder.state.setText("销量：" + con.xiaoLiang);
        // The sales text colour is set on every bind, so a recycled row cannot keep another
        // colour.
        holder.state.setTextColor(mContext.getResources().getColor(R.color.transparency_50));
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        RoundImageView img;
        TextView name;
        TextView state;
        TextView comeIn;
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;

        public ViewHolder(View view, MyItemClickListener itemClickListener, MyItemLongClickListener longClickListener) {
            super(view);
            this.itemClickListener = itemClickListener;
            itemLongClickListener = longClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            img = (RoundImageView) view.findViewById(R.id.img);
            name = (TextView) view.findViewById(R.id.name);
            state = (TextView) view.findViewById(R.id.shouHouState);
            comeIn = (TextView) view.findViewById(R.id.come_in);

        }

        @Override
        public void onClick(View v) {
            // Logs every tap at error level under a fixed tag, even when no listener is set.
            Log.e("devuser", "点击");
            if (itemClickListener != null) {
                // getPosition supplies the row index passed to the listener.
                itemClickListener.onItemClick(v, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getPosition());
            }
            // Always returns true, so a long press is consumed even with no listener set.
            return true;
        }
    }

    /**
     * Appends rather than replaces, so each call adds to the rows already shown. A null argument
     * throws.
     */
    public void setData(List<BaseListBean.Content> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Copied into each holder when the holder is created, so set it before the rows are first
     * shown.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.item = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        this.itemLong = listener;
    }
}
