/*
 * Shows a list of user posts, each with name, avatar, time and text, on top of the refresh
 * library's BaseRecyclerAdapter. Click and long-click listeners set on the adapter are handed to
 * each ViewHolder when it is created, and the holder reports taps with its position. setData swaps
 * in a new list and refreshes all rows.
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

public class EvaluteConsultationAdapter extends BaseRecyclerAdapter<EvaluteConsultationAdapter.ViewHolder> {

    @Override
    public ViewHolder getViewHolder(View view) {
        // Both creation paths pass the current listener fields to the holder. The
        // setOnItem…Listener calls must come before holders are created, because later calls do
        // not reach existing holders.
        return new ViewHolder(view, item, itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_evalute_consul, parent, false);
        ViewHolder holder = new ViewHolder(view, item, itemLong);
        return holder;
    }

    @Override
    public void onBindViewHolder(EvaluteConsultationAdapter.ViewHolder holder, int position, boolean isItem) {
        BaseListBean.Content content = list.get(position);
        holder.name.setText(content.userName);
        // Glide loads through the context given to the constructor, while inflation uses the
        // parent's context.
        Glide.with(mContext).load(content.userImage).into(holder.img);
        holder.time.setText(content.createtime);
        holder.content.setText(content.content);
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public EvaluteConsultationAdapter(Context context) {
        mContext = context;
    }

    private List<BaseListBean.Content> list = new ArrayList<>();

    private Context mContext;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;

        private TextView name;
        private TextView time;
        private TextView content;
        private ImageView img;


        public ViewHolder(View itemView, MyItemClickListener itemClickListener, MyItemLongClickListener itemLongClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            this.itemLongClickListener = itemLongClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            content = (TextView) itemView.findViewById(R.id.etxt_content);
            img = (ImageView) itemView.findViewById(R.id.img);

        }

        @Override
        public void onClick(View view) {
            // A null listener is skipped, so a tap before any listener is set does nothing.
            if (itemClickListener != null)
                itemClickListener.onItemClick(view, getPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null)
                itemLongClickListener.onItemLongClick(view, getPosition());
            // Returning true consumes the long press even when no listener is set, so the view's
            // normal click does not also fire.
            return true;
        }
    }

    private MyItemClickListener item;

    /**
     * Stores the caller's list, not a copy, and redraws all rows.
     */
    public void setData(List<BaseListBean.Content> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyItemClickListener item) {
        this.item = item;
    }

    private MyItemLongClickListener itemLong;

    public void setOnItemLongClickListener(MyItemLongClickListener item) {
        this.itemLong = item;
    }

}
