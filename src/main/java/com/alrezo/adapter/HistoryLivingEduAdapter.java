/*
 * Shows a grid or list of past live courses, each with a name and cover image, in a refreshable
 * RecyclerView built on BaseRecyclerAdapter. The course list is loaded page by page through
 * setData, where page 1 replaces the list and later pages append. Each holder copies the click and
 * long-click listeners when it is created, so setOnItemClickListener and
 * setOnItemLongClickListener must be called before holders exist. Clicks report positions shifted
 * down by one for the header row.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.MyApplication;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.listener.MyItemLongClickListener;
import com.alrezo.model.bean.LiveListBean;
import com.alrezo.tornado.R;
import com.alrezo.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryLivingEduAdapter extends BaseRecyclerAdapter<HistoryLivingEduAdapter.ViewHolder> {
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;

    private           Context                  mContext;
    private           List<LiveListBean.Content> list = new ArrayList<>();
    /**
     * Screen width in pixels, read once at construction and used for every cover height.
     */
    private           int width;

    public HistoryLivingEduAdapter(Context context) {
        mContext = context;
        width = ScreenUtils.getWidth(context);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Hands over the listeners as they are now; a holder made before the setters are called
        // keeps its nulls.
        return new ViewHolder(view, item, itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history_living_edu, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, item, itemLong);
        return viewHolder;
    }

    /**
     * Empties the current list object in place, which after a page-1 setData is the caller's own
     * list. removeAll instead swaps in a new list.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        LiveListBean.Content data = list.get(position);
        // The cast requires the image's parent in the item layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.img.getLayoutParams();
        layoutParams.width  = ViewGroup.LayoutParams.MATCH_PARENT;
        // Each cover's height is half the screen width minus 50 dp, converted by
        // ScreenUtils.dip2px.
        layoutParams.height = width / 2 - ScreenUtils.dip2px(MyApplication.applicationContext, 50);
        holder.img.setLayoutParams(layoutParams);
        holder.name.setText(data.courseName);
        Glide.with(mContext).load(data.courseImg).into(holder.img);
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public void setData(List<LiveListBean.Content> data, int page) {
        if (page == 1) {
            // Keeps the caller's list object itself, so appends for later pages also grow that
            // list.
            this.list = data;
        } else {
            list.addAll(data);
        }

        notifyDataSetChanged();
    }

    public void removeAll() {
        list = new ArrayList<LiveListBean.Content>();
        notifyDataSetChanged();
    }

    /**
     * Indexed by data position with no header offset, matching the positions the click callbacks
     * report.
     */
    public LiveListBean.Content getItem(int pos) {
        return list.get(pos);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        item = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        itemLong = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private MyItemClickListener          itemClickListener;
        private ImageView img;
        private TextView name;

        private MyItemLongClickListener itemLongClickListener;

        public ViewHolder(View itemView, MyItemClickListener itemClickListener, MyItemLongClickListener longClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            this.itemLongClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            name = (TextView) itemView.findViewById(R.id.name);
            img = (ImageView) itemView.findViewById(R.id.img);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // Click and long-click positions are shifted down by one for the list's refresh
                // header row.
                itemClickListener.onItemClick(view, getPosition() - 1);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(view, getPosition() - 1);
            }
            // Returning true consumes the long press even when no listener is set, so no ordinary
            // click follows it.
            return true;
        }
    }

}
