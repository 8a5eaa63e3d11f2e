/*
 * Lists items with an image, title and creation time through the refresh-view library's
 * BaseRecyclerAdapter. setData appends each batch to the list it keeps. Both holder-creation paths
 * pass the current click and long-click listeners into each ViewHolder, which sets itself as the
 * item view's handler and forwards events with the holder's position.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.listener.MyItemLongClickListener;
import com.alrezo.model.bean.BaseListBean;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class PlatformAboutAdapter extends BaseRecyclerAdapter<PlatformAboutAdapter.ViewHolder> {

    private Context mContext;
    private List<BaseListBean.Content> list = new ArrayList<>();

    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;

    public PlatformAboutAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Reads straight from the list, so a position outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public BaseListBean.Content getItem(int postion) {
        return list.get(postion);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, item, itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View imView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_platform_about, parent, false);
        ViewHolder viewHolder = new ViewHolder(imView, item, itemLong);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        BaseListBean.Content itemData = list.get(position);
        // R.drawable.nong is shown while newsImg loads.
        Glide.with(mContext).load(itemData.newsImg)
                .apply(new RequestOptions().placeholder(R.drawable.nong))
                .into(holder.img);
        holder.name.setText(itemData.title);
        holder.time.setText(itemData.createtime);
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public void setData(List<BaseListBean.Content> data) {
        // Appends rather than replaces, so passing the same data twice lists its items twice.
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Holders keep the listener they were built with, so only holders created after this call get
     * the new one.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        item = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        itemLong = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private ImageView img;
        private TextView name;
        private TextView time;

        /**
         * Copies of the adapter's listeners taken at construction, which may be null.
         */
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;

        public ViewHolder(View itemView, MyItemClickListener clickListener, MyItemLongClickListener longClickListener) {
            super(itemView);
            itemClickListener = clickListener;
            itemLongClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            this.img = (ImageView) itemView.findViewById(R.id.img);
            this.name = (TextView) itemView.findViewById(R.id.name);
            // The time view's id comes from the com.gxz.R resources class, not the app's own R.
            this.time = (TextView) itemView.findViewById(com.gxz.R.id.time);
        }

        public void onClick(View v) {
            Log.e("panpan", "点击");
            // Without a listener the tap does nothing beyond the log line. With one, it gets the
            // holder's current position.
            if (itemClickListener != null) itemClickListener.onItemClick(v, this.getPosition());

        }

        public boolean onLongClick(View v) {
            if (itemLongClickListener != null)
                itemLongClickListener.onItemLongClick(v, this.getPosition());
            // Returning true consumes the long press even when no listener is set, so no click
            // follows it.
            return true;
        }
    }

}
