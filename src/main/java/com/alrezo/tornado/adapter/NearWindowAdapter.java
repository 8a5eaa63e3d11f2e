/*
 * Lists nearby entries in a refreshable RecyclerView, showing each entry's image, dingChuangName,
 * distance and jiFen score. Data lives in an internal list that setData only appends to, and
 * onBindViewHolder reads it by position. Click and long-click listeners are copied into each
 * ViewHolder when it is built, so they must be set before rows are created to reach those rows.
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
import com.alrezo.tornado.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class NearWindowAdapter extends BaseRecyclerAdapter<NearWindowAdapter.ViewHolder> {

    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;
    /**
     * Never replaced, only extended by setData; it backs getItem, binding and the item count.
     */
    private List<BaseListBean.Content> list = new ArrayList<>();
    private Context mContext;

    public NearWindowAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // The holder captures the current listener fields, so setting a listener after holders
        // exist does not update them.
        return new ViewHolder(view, item, itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_near_window, parent, false);
        ViewHolder vh = new ViewHolder(v, item, itemLong);
        return vh;
    }

    public BaseListBean.Content getItem(int pos) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside the list.
        return this.list.get(pos);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        final BaseListBean.Content contents = list.get(position);
        // Image and name come from the dingChuang fields of the same Content bean that
        // NearUserAdapter reads user fields from.
        Glide.with(mContext).load(contents.dingChuangImg).into(holder.img);
        holder.name.setText(contents.dingChuangName);

        // The raw distance is formatted by NumberUtils.returnTwo and suffixed with M; unlike
        // NearUserAdapter, there is no division into kilometres here.
        holder.distance.setText(NumberUtils.returnTwo(contents.distance) + "M");
        // String.valueOf shows the score unchanged, so a jiFen of 15 is displayed as 15.
        holder.score.setText(String.valueOf(contents.jiFen));
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public void setData(List<BaseListBean.Content> list) {
        // Appends and redraws everything; repeated batches are shown twice.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener, View.OnLongClickListener {

        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;

        private TextView name;
        private TextView distance;
        private ImageView img;
        private TextView peopleNum;
        private TextView score;

        public ViewHolder(View itemView, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(itemView);
            itemClickListener = listener;
            itemLongClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            distance = (TextView) itemView.findViewById(R.id.distance);
            score = (TextView) itemView.findViewById(R.id.score);
            peopleNum = (TextView) itemView.findViewById(R.id.people_number);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press even when no listener is set.
            return true;
        }
    }

    public void setOnItemClickListener(MyItemClickListener item) {
        this.item = item;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener item) {
        this.itemLong = item;
    }
}
