/*
 * Lists entries in a refreshable RecyclerView, with each row showing an image, a name and a
 * coloured sale-type label. setData appends to the list rather than replacing it, and this class
 * offers no way to remove entries. Every holder, whether built by onCreateViewHolder or
 * getViewHolder, looks up its views and attaches the click and long-click listeners held at its
 * creation. Clicks report the row view and its position to those listeners.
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

public class MyTracksAdapter extends BaseRecyclerAdapter<MyTracksAdapter.ViewHolder> {




    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;
    /**
     * This list only grows, through setData.
     */
    private List<BaseListBean.Content> list=new ArrayList<>();
    private Context mContext;
    private int type;


    public MyTracksAdapter(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * There is no bounds check, so an out-of-range position throws from List.get.
     */
    public BaseListBean.Content getItem(int postion) {
        return list.get(postion);
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        // This holder is built the same way as in onCreateViewHolder, with views looked up and
        // listeners attached.
        return new ViewHolder(view, item,itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View imView= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_tracks,parent,false);
        ViewHolder viewHolder=new ViewHolder(imView,item,itemLong);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {

        // The position indexes the list directly and must be below getAdapterItemCount.
        final BaseListBean.Content content=list.get(position);
        Glide.with(mContext).load(content.moduleImg).into(holder.img);
        holder.name.setText(content.moduleName);

        holder.comeIn.setText("查看详情");
        holder.comeIn.setBackgroundResource(R.drawable.btn_orange_circle_4);

        // When saleType is outside 1 to 4, no branch runs, so a recycled holder keeps the label
        // text, colour and background from the row it last showed.
        if (content.saleType==1){
            holder.state.setText("现售");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.state.setBackgroundResource(R.drawable.btn_green_circle_4);
        }else if (content.saleType==2){
            holder.state.setText("预售");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.state.setBackgroundResource(R.drawable.btn_orange_circle_4);
        }else if (content.saleType==3){
            holder.state.setText("团购");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.state.setBackgroundResource(R.drawable.btn_blue_circle_4);
        }else if (content.saleType==4){
            holder.state.setText("活动");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.state.setBackgroundResource(R.drawable.btn_red_circle_4);
        }

        // The button set up above is hidden on every row, so its text and background never appear.
        holder.comeIn.setVisibility(View.GONE);


    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public void setData(List<BaseListBean.Content> data){
        // Repeated calls with the same data add duplicate rows, because nothing is cleared first.
        list.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Holders capture the listener when they are created, so set it before rows are inflated.
     */
    public void setOnItemClickListener(MyItemClickListener myItemClickListener) {
        this.item = myItemClickListener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener myItemLongClickListener) {
        this.itemLong = myItemLongClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;
        private ImageView img;
        private TextView name,state,comeIn;

        public ViewHolder(View itemView, MyItemClickListener itemClickListener,
                          MyItemLongClickListener longClickListener) {
            super(itemView);
                this.itemClickListener = itemClickListener;
                this.itemLongClickListener = longClickListener;
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
                img=(ImageView)itemView.findViewById(R.id.img);
                name=(TextView)itemView.findViewById(R.id.name);
                state=(TextView)itemView.findViewById(R.id.shouHouState);
                comeIn=(TextView)itemView.findViewById(R.id.come_in);

        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // The clicked row view and the adapter position are passed to the listener.
                itemClickListener.onItemClick(view, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(view, getPosition());
            }
            // Returning true consumes the long press even when no listener is set.
            return true;
        }

    }




}
