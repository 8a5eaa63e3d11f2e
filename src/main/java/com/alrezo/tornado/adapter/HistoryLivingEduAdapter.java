/*
 * A RecyclerView adapter, built on andview's BaseRecyclerAdapter, that lists past live courses as
 * an image plus a course name. Data arrives page by page through setData: page 1 replaces the list
 * and later pages append to it. Each holder captures the click listeners that are set when it is
 * created, so listeners should be set before rows are built. Image height comes from the screen
 * width read in the constructor.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.listener.MyItemLongClickListener;
import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史直播课程列表
 */
public class HistoryLivingEduAdapter extends BaseRecyclerAdapter<HistoryLivingEduAdapter.ViewHolder> {

    /**
     * Starts empty, so getAdapterItemCount is 0 until setData runs.
     */
    private List<LiveListBean.Content> list = new ArrayList<>();
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;
    /**
     * Screen width in pixels, read once at construction and used to size every course image.
     */
    private int width;
    private Context mContext;

    public HistoryLivingEduAdapter(Context ctx) {
        this.mContext = ctx;
        width = ScreenUtils.getWidth(ctx);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Wraps a view handed in by the base class, without inflating, using the listeners current
        // at this moment.
        return new ViewHolder(view, item, itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_history_living_edu, parent, false);
        // The holder keeps the listeners as they are now. Setting a listener later only reaches
        // holders created afterwards.
        return new ViewHolder(itemView, item, itemLong);
    }

    public void clear() {
        // Empties the current list object in place. After a page-1 setData, that object is the
        // caller's own list.
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {

        LiveListBean.Content bean = list.get(position);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.img.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is half the screen width minus 50 dp. On a 1080 px screen where 50 dp is 150
        // px, that gives 540 - 150 = 390 px.
        params.height = width / 2 - ScreenUtils.dip2px(MyApplication.instance, 50);
        holder.img.setLayoutParams(params);
        holder.name.setText(bean.courseName);
        Glide.with(mContext).load(bean.courseImg).into(holder.img);

    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }


    /**
     * Page 1 stores the caller's list itself. Later pages addAll into it, so the caller's list
     * grows too: page 1 with 10 items and page 2 with 10 gives 20.
     */
    public void setData(List<LiveListBean.Content> actions, int page) {
        if (page == 1) {
            list = actions;
        } else {
            list.addAll(actions);
        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        // Unlike clear, this swaps in a new empty list and leaves any list passed in earlier
        // untouched.
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * The positions given to the click listeners are already shifted past the header, so they
     * index this list directly.
     */
    public LiveListBean.Content getItem(int pos) {
        return list.get(pos);
    }


    public void setOnItemClickListener(MyItemClickListener item) {
        this.item = item;
    }

    public void setOnItemLongClickListener(
            MyItemLongClickListener itemLong) {
        this.itemLong = itemLong;
    }

    /**
     * VIEW HOLDER
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener, View.OnLongClickListener {
        /**
         * Listeners captured at construction. Either may be null, in which case that gesture is
         * ignored.
         */
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;

        private TextView name;
        private ImageView img;

        public ViewHolder(View itemView, MyItemClickListener item,
                          MyItemLongClickListener itemLong) {
            super(itemView);
            this.itemClickListener = item;
            this.itemLongClickListener = itemLong;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            name = (TextView) itemView.findViewById(R.id.name);
            img = (ImageView) itemView.findViewById(R.id.img);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Click and long-click positions are shifted down by one for the list's refresh
                // header row.
                itemClickListener.onItemClick(v, getPosition() - 1);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getPosition() - 1);
            }
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        }

    }
}
