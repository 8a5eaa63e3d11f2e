/*
 * Displays BaseListBean.Content entries, each with an image, name, distance and score, using the
 * adapter_near_window row layout in a refresh-view BaseRecyclerAdapter. setData appends items and
 * redraws, and the list is never cleared here. Click and long-click listeners are handed to each
 * holder when it is constructed, so setting them after rows exist has no effect on those rows.
 * Each holder reports taps and long presses with its current position.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.listener.MyItemLongClickListener;
import com.alrezo.model.bean.BaseListBean;
import com.alrezo.tornado.R;
import com.alrezo.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class NearWindowAdapter extends BaseRecyclerAdapter<NearWindowAdapter.ViewHolder>{

    /**
     * Filled only by setData and read by index in getItem and onBindViewHolder.
     */
    private List<BaseListBean.Content> list = new ArrayList<>();
    /**
     * Copied into each holder at construction; changing it later only affects holders built
     * afterwards.
     */
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;
    private Context mContext;

    public NearWindowAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Creates a holder for a view supplied by BaseRecyclerAdapter, with the same listeners
        // that onCreateViewHolder passes.
        return new ViewHolder(view,item,itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_near_window, parent, false);
        ViewHolder viewHolder = new ViewHolder(view,item,itemLong);
        return viewHolder;
    }

    public BaseListBean.Content getItem(int pos){
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return list.get(pos);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        BaseListBean.Content bean = list.get(position);
        Glide.with(mContext).load(bean.dingChuangImg).into(holder.img);
        holder.name.setText(bean.dingChuangName);
        // The distance is passed through NumberUtils.returnTwo and displayed with an M suffix.
        holder.distance.setText(NumberUtils.returnTwo(bean.distance) + "M");
        // String.valueOf turns the score into text first, so setText always gets a string whatever
        // the field's type.
        holder.score.setText(String.valueOf(bean.jiFen));
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public void setData(List<BaseListBean.Content> bean){
        // Adds to the end of the existing rows, so repeated calls accumulate pages.
        list.addAll(bean);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyItemClickListener item){
        this.item = item;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener itemLong){
        this.itemLong = itemLong;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;
        private ImageView img;
        private TextView name;
        private TextView distance;
        private TextView score;
        private TextView peopleNum;

        public ViewHolder(View itemView,MyItemClickListener itemClickListener,MyItemLongClickListener longClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            this.itemLongClickListener = longClickListener;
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
            // A holder built with no click listener ignores taps.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(view, getPosition());
            }
            // Returning true marks the long press as handled even with no listener, so it never
            // also counts as a click.
            return true;
        }
    }

}
