/*
 * Feeds a RecyclerView with a list of content items, each row showing an image loaded through
 * Glide, a title and a creation time. setData appends items and refreshes the whole list.
 * onCreateViewHolder inflates a row and hands it whatever click and long-click listeners are set
 * at that moment. onBindViewHolder fills the row from the item at the same position. Taps come
 * back to those listeners as the tapped view plus the row's adapter position, which getItem can
 * turn back into a content item.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.listener.MyItemLongClickListener;
import com.alrezo.tornado.model.bean.BaseListBean;

import java.util.ArrayList;
import java.util.List;

public class PlatformAboutAdapter extends BaseRecyclerAdapter<PlatformAboutAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty and only grows, because setData adds to it and nothing here removes items.
     */
    private List<BaseListBean.Content> list = new ArrayList<>();
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;

    public PlatformAboutAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size-1, for example 3 when the
     * list holds three items.
     */
    public BaseListBean.Content getItem(int postion) {
        BaseListBean.Content object = list.get(postion);
        return object;
    }


    @Override
    public PlatformAboutAdapter.ViewHolder getViewHolder(View view) {
        return new PlatformAboutAdapter.ViewHolder(view, item, itemLong);
    }


    @Override
    public PlatformAboutAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_platform_about, parent, false);
        // The holder copies the current listeners, so set them before rows are created; holders
        // made earlier keep the listener, possibly null, that was set when they were built.
        PlatformAboutAdapter.ViewHolder vh = new PlatformAboutAdapter.ViewHolder(view, item, itemLong);
        return vh;
    }


    @Override
    public void onBindViewHolder(PlatformAboutAdapter.ViewHolder holder, int position, boolean isItem) {
        BaseListBean.Content listBean = list.get(position);
        // The placeholder drawable is shown in the image view until Glide delivers the loaded
        // image.
        Glide.with(mContext).load(listBean.newsImg).apply(new RequestOptions().placeholder(R.drawable.nong)).into(holder.img);
        holder.name.setText(listBean.title);
        holder.time.setText(listBean.createtime);
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public void setData(List<BaseListBean.Content> list) {
        // Appends rather than replaces: calling with two items and then with three leaves five
        // rows. notifyDataSetChanged then rebinds every row.
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    //setter方法，供自定义监听器
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.item = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        this.itemLong = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView name;
        private ImageView img;
        private TextView time;

        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;


        public ViewHolder(View itemView, MyItemClickListener itemClickListener, MyItemLongClickListener itemLongClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            this.itemLongClickListener = itemLongClickListener;
            // Registering on itemView makes the whole row the tap target, not just one child view.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
        }

        @Override
        public void onClick(View v) {
            Log.e("devlog", "点击");
            if (itemClickListener != null) {
                // The position passed is the holder's current adapter position, which getItem maps
                // back to the content item.
                itemClickListener.onItemClick(v, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press so it is not also delivered as a click, even
            // when no long-click listener is set.
            return true;
        }
    }
}
