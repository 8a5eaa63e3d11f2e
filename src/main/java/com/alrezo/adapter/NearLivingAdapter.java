/*
 * Displays LiveListBean.Content entries, each with a course image, name, distance and score, in a
 * refresh-view BaseRecyclerAdapter. setData appends to the list and redraws; nothing here ever
 * clears it. The click and long-click listeners are handed to each holder when it is built. So
 * they must be set before rows are created, because a later setter does not reach holders that
 * already exist. Each holder reports taps with its own position.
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
import com.alrezo.model.bean.LiveListBean;
import com.alrezo.tornado.R;
import com.alrezo.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class NearLivingAdapter extends BaseRecyclerAdapter<NearLivingAdapter.ViewHolder>{

    /**
     * Grows only through setData; getItem and onBindViewHolder index into it directly.
     */
    private List<LiveListBean.Content> list = new ArrayList<>();
    /**
     * Read only when a holder is built, and copied into it at that moment.
     */
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;
    private Context mContext;

    public NearLivingAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Builds a holder for a view supplied by BaseRecyclerAdapter, wiring in the same listeners
        // as onCreateViewHolder.
        return new ViewHolder(view,item,itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_near_window, parent, false);
        ViewHolder viewHolder = new ViewHolder(view,item,itemLong);
        return viewHolder;
    }

    public LiveListBean.Content getItem(int pos){
        // Indexes the list directly, so a position outside 0 to size minus 1 throws
        // IndexOutOfBoundsException.
        return list.get(pos);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        LiveListBean.Content bean = list.get(position);
        Glide.with(mContext).load(bean.courseImg).into(holder.img);
        holder.name.setText(bean.courseName);
        // The distance goes through NumberUtils.returnTwo and is shown with an M suffix.
        holder.distance.setText(NumberUtils.returnTwo(bean.distance) + "M");
        holder.score.setText(bean.jiFen);
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public void setData(List<LiveListBean.Content> bean){
        // New entries are added after the old ones, so calling it twice with 10 items each shows
        // 20 rows.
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
            // With no listener set when the holder was built, a tap does nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(view, getPosition());
            }
            // Returning true consumes the long press even with no listener, so it does not also
            // fire a click.
            return true;
        }
    }

}
