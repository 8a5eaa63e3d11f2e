/*
 * Supplies rows of LiveListBean.Content entries to a RecyclerView through BaseRecyclerAdapter,
 * reusing the commodity row layout. Glide loads images with the Context given to the constructor,
 * and notifyDataChange swaps in the caller's list and redraws. onBindViewHolder sets each row's
 * image from courseImg and its name from courseName, read as fields of the entry. It passes row
 * taps, by position, to the listener from setClickLisenter.
 */
package com.alrezo.adapter.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.model.bean.LiveListBean;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveListAdapter extends BaseRecyclerAdapter<LiveListAdapter.ViewHolder> {
    private List<LiveListBean.Content> datasList = new ArrayList<>();
    private Context mContext;

    /**
     * Glide uses this Context for every row, regardless of the parent passed to
     * onCreateViewHolder.
     */
    public LiveListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commodity_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        Glide.with(mContext).load(datasList.get(position).courseImg).into(holder.img);
        holder.txtName.setText(datasList.get(position).courseName);
        // clickLisenter is used without a null check, so setClickLisenter must run before any row
        // can be tapped. Each listener keeps the position from this bind until the holder is
        // rebound.
        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLisenter.clickItem(position);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return datasList.size();
    }

    /**
     * Keeps the caller's list by reference and asks the RecyclerView to redraw every row.
     */
    public void notifyDataChange(List<LiveListBean.Content> list) {
        datasList = list;
        notifyDataSetChanged();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    private ClickLisenter clickLisenter;

    public interface ClickLisenter {
        void clickItem(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llayoutItem;
        private TextView txtName;
        private RoundImageView img;
        private TextView txtSaleType;
        private TextView txtPrice;
        /**
         * Each view is found by id once per holder and cast to its declared class. A mismatched
         * class throws ClassCastException here, at holder creation.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            llayoutItem = (LinearLayout) itemView.findViewById(R.id.llayout_item);
            txtName = (TextView) itemView.findViewById(R.id.txt_name);
            img = (RoundImageView) itemView.findViewById(R.id.iview_icon);
            txtSaleType = (TextView) itemView.findViewById(R.id.txt_sale_type);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
        }
    }
}
