/*
 * Feeds a recycler list of tracked entries, each showing an image, a name and a coloured sale-type
 * badge, through the refresh-view base adapter. Entries accumulate through setData. Click and
 * long-click listeners set on the adapter are handed to each view holder when it is created, and
 * the holder reports the tapped position back to them. getItem lets a listener look up the entry
 * at that reported position.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.listener.MyItemLongClickListener;
import com.alrezo.tornado.model.bean.BaseListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的足迹
 */
public class MyTracksAdapter extends BaseRecyclerAdapter<MyTracksAdapter.ViewHolder> {
    /**
     * Context given at construction, used for Glide loading and colour lookups while binding.
     */
    private Context mContext;
    /**
     * Rows in display order; setData only appends, and nothing in this class removes entries.
     */
    private List<BaseListBean.Content> list = new ArrayList<>();
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;
    private int type;

    public MyTracksAdapter(Context context) {
        mContext = context;
    }

    public BaseListBean.Content getItem(int postion) {
        return list.get(postion);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Both creation paths pass the listeners held at that moment, so a listener set after
        // holders exist does not reach those holders.
        return new ViewHolder(view, item, itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_tracks, parent, false);
        return new ViewHolder(view, item, itemLong);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        BaseListBean.Content model = list.get(position);

        Glide.with(mContext).load(model.moduleImg).into(holder.img);
        holder.name.setText(model.moduleName);
        holder.comeIn.setText("查看详情");
        // The details button is styled here, but it is hidden at the end of binding, so this
        // styling has no visible effect.
        holder.comeIn.setBackgroundResource(R.drawable.btn_orange_circle_4);
        // Codes 1 to 4 each set their own label and background with white text. A code outside
        // that range leaves the badge as it was last bound or inflated, which on a recycled holder
        // is the previous row's badge.
        if (model.saleType == 1) { //现售
            holder.state.setText("现售");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.state.setBackgroundResource(R.drawable.btn_green_circle_8);
        } else if (model.saleType == 2) { //预售
            holder.state.setText("预售");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.state.setBackgroundResource(R.drawable.btn_orange_circle_4);
        } else if (model.saleType == 3) { //团购
            holder.state.setText("团购");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.state.setBackgroundResource(R.drawable.btn_blue_circle_4);
        } else if (model.saleType == 4) { //活动
            holder.state.setText("活动");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.state.setBackgroundResource(R.drawable.btn_red_circle_4);
        }
        holder.comeIn.setVisibility(View.GONE);//隐藏“查看详情”

    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public void setData(List<BaseListBean.Content> data) {
        // Appending means repeated calls add up: two pages of 10 entries give 20 rows in arrival
        // order.
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        item = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        itemLong = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;

        private ImageView img;
        private TextView name;
        private TextView state;
        private TextView comeIn;


        public ViewHolder(View itemView, MyItemClickListener itemClickListener, MyItemLongClickListener longClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            this.itemLongClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            state = (TextView) itemView.findViewById(R.id.shouHouState);
            comeIn = (TextView) itemView.findViewById(R.id.come_in);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getPosition reports the holder's position at click time, which the listener can
                // pass to getItem.
                itemClickListener.onItemClick(v, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press even when no listener is set, so a long press
            // never also fires the click listener.
            return true;
        }
    }
}
