/*
 * Shows a list of BaseListBean.Content items in a refreshable RecyclerView, each row holding a
 * goods image, a name and a sales-count line. setData appends items and refreshes, and
 * onBindViewHolder fills each row from the list by position. The row click and long-click
 * listeners are stored on the adapter and handed to each ViewHolder when it is created, so they
 * must be set before holders are built if they are to reach those rows.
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

import butterknife.BindView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.listener.MyItemLongClickListener;
import com.alrezo.model.bean.BaseListBean;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class TuangouAdapter extends BaseRecyclerAdapter<TuangouAdapter.ViewHolder> {
    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.shouHouState)
    TextView state;
    @BindView(R.id.come_in)
    TextView comeIn;
    private Context mContext;
    private List<BaseListBean.Content> list = new ArrayList<>();

    public TuangouAdapter(Context context) {
        mContext = context;
    }

    /**
     * Reads straight from the backing list, so a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public BaseListBean.Content getItem(int postion){
        return list.get(postion);
    }

    @Override
    public TuangouAdapter.ViewHolder getViewHolder(View view) {
        // Passes the listeners as they stand now, and the holder keeps them for its lifetime.
        return new TuangouAdapter.ViewHolder(view,item,itemLong);
    }

    @Override
    public TuangouAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View imView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_tracks
                , parent, false);
        TuangouAdapter.ViewHolder viewHolder = new TuangouAdapter.ViewHolder(imView,item,itemLong);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TuangouAdapter.ViewHolder holder, final int position, boolean isItem) {
        final BaseListBean.Content content = list.get(position);
        Glide.with(mContext).load(content.goodsImg).into(holder.img);
        holder.name.setText(content.goodsName);
        // The sales text goes into the view with id shouHouState, which the holder keeps as
        // xiaoliang.
        holder.xiaoliang.setText("销量："+content.xiaoLiang);
        holder.xiaoliang.setTextColor(mContext.getResources().getColor(R.color.transparency_80));

    }


    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;
        private TextView name, xiaoliang;
        private ImageView img;

        /**
         * Registers the holder itself as both listeners on the whole row, then forwards each event
         * with the holder's position to the adapter's listener when one was given.
         */
        public ViewHolder(View itemView, MyItemClickListener itemClickListener,
                          MyItemLongClickListener longClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            itemLongClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            xiaoliang = itemView.findViewById(R.id.shouHouState);

        }

        @Override
        public void onClick(View v) {
            Log.e("panpan", "点击");
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            return true;
        }
    }

    /**
     * Appends rather than replaces: calling it twice with the same list shows each item twice, and
     * a null list throws NullPointerException from addAll.
     */
    public void setData(List<BaseListBean.Content> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Read only when a ViewHolder is constructed, so changing it later does not reach holders
     * already built.
     */
    private MyItemClickListener item;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.item = listener;
    }

    private MyItemLongClickListener itemLong;

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        this.itemLong = listener;
    }
}
