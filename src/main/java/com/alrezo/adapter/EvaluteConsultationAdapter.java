/*
 * Shows consultation entries as list rows, each with a user's name, avatar, time and text taken
 * from a BaseListBean.Content. The adapter base class comes from the refresh view library. setData
 * replaces the whole list and refreshes it. Click and long-click listeners are handed to each
 * holder when it is created, so they must be set before rows are built; holders made earlier keep
 * the listeners they received.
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

import java.util.ArrayList;
import java.util.List;

public class EvaluteConsultationAdapter extends BaseRecyclerAdapter<EvaluteConsultationAdapter.ViewHolder> {
    /**
     * Starts empty, so the item count is 0 before setData is called.
     */
    private List<BaseListBean.Content>list = new ArrayList<>();
    /**
     * Supplied by the constructor and used only for Glide image loads.
     */
    private Context mContext;
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;

    public EvaluteConsultationAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, item, itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_evalute_consul, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, item, itemLong);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
      BaseListBean.Content content = list.get(position);
        holder.name.setText(content.userName);
        Glide.with(mContext).load(content.userImage).into(holder.img) ;
        holder.time.setText(content.createtime );
        holder.content.setText(content.content );
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView name,time,content;
        private ImageView img;
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;

        public ViewHolder(View itemView, MyItemClickListener itemClickListener, MyItemLongClickListener itemLongClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            this.itemLongClickListener = itemLongClickListener;
            // The whole row is the touch target, and both events are forwarded to the adapter's
            // listeners along with the row position.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            content = (TextView) itemView.findViewById(R.id.etxt_content);
            img = (ImageView) itemView.findViewById(R.id.img);
        }

        @Override
        public void onClick(View view) {
            // Listeners are optional; a holder created before setOnItemClickListener holds null
            // and ignores taps.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(view, getPosition());
            }
            // Returning true consumes the long press even when there is no listener, so no
            // ordinary click follows it.
            return true;
        }
    }

   public void setData(List<BaseListBean.Content>list){
        // Keeps the given list itself; a null list would fail on the next item count.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyItemClickListener myItemClickListener) {
        // Only holders created after this call receive the listener; the same applies to the
        // long-click setter below.
        this.item = myItemClickListener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener myItemLongClickListener) {
        this.itemLong = myItemLongClickListener;
    }
}
