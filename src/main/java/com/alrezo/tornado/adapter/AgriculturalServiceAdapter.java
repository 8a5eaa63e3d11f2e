/*
 * Adapter for the refresh-capable list built on the andview BaseRecyclerAdapter, showing
 * BaseListBean.Content rows with a Glide image, a title, view and like counts, and a time. Each
 * ViewHolder finds its views by id and registers itself as its row's click and long-click
 * listener, forwarding both events with the row position. setData appends entries while
 * notifyDataChange replaces the list, and both redraw every row.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.listener.MyItemLongClickListener;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class AgriculturalServiceAdapter extends BaseRecyclerAdapter<AgriculturalServiceAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Read only when a holder is built, so listeners must be set before rows are created. Holders
     * made earlier keep the listener they were given.
     */
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;
    private List<BaseListBean.Content> list = new ArrayList<>();

    public AgriculturalServiceAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, item, itemLong);
    }

    /**
     * isItem is not consulted; every row uses the same layout and holder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // 创建View
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_agricultural_service, parent, false);
        // 实例化viewHolder
        ViewHolder viewHolder = new ViewHolder(view, item, itemLong);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        BaseListBean.Content content = list.get(position);
        // Uses the context given to the constructor, not the parent's.
        Glide.with(mContext).load(content.newsImg).into(holder.img);
        holder.name.setText(content.title);
        holder.eyesNumbers.setText(content.viewNum + "");
        holder.likesNumbers.setText(content.favourNum + "");
        holder.time.setText(content.createtime);
    }

    /**
     * Throws IndexOutOfBoundsException when pos is outside 0 to size minus one.
     */
    public BaseListBean.Content getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public void setData(List<BaseListBean.Content> list) {
        // Appends to whatever list is currently held, which after notifyDataChange is the caller's
        // own object. For example, 10 held entries plus a page of 10 gives 20 rows.
        this.list.addAll(list);
        // 这里要使用自带的方法刷新数据
        notifyDataSetChanged();
    }

    public void notifyDataChange(List<BaseListBean.Content> list) {
        // Replaces the list rather than appending to it, and keeps the reference passed in.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.item = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        this.itemLong = listener;
    }

    // ======================ViewHolder=============

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener itemClickListener;

        private MyItemLongClickListener itemLongClickListener;

        private ImageView img;//图片

        private TextView name;//名称

        private TextView eyesNumbers;//查看人数

        private TextView likesNumbers;//喜欢人数

        private TextView time;//上传时间

        public ViewHolder(View itemView, MyItemClickListener itemClickListener, MyItemLongClickListener longClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            this.itemLongClickListener = longClickListener;
            // The holder itself handles clicks on the whole row.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            eyesNumbers = (TextView) itemView.findViewById(R.id.eyes_number);
            likesNumbers = (TextView) itemView.findViewById(R.id.likes_number);
            time = (TextView) itemView.findViewById(R.id.consultation_time);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getPosition gives the holder's position in the RecyclerView. Nothing is reported
                // when no click listener was supplied.
                itemClickListener.onItemClick(v, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returns true even without a listener, which consumes the long press so no ordinary
            // click follows it.
            return true;
        }
    }
}
