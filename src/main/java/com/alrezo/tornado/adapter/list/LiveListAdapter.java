/*
 * Shows LiveListBean.Content entries in a refreshable RecyclerView, filling the shared
 * commodity-list layout with each course image, loaded by Glide, and course name. notifyDataChange
 * swaps in a new list and redraws all rows. A tap on a row passes that row's position to the
 * listener set through setClickLisenter.
 */
package com.alrezo.tornado.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveListAdapter extends BaseRecyclerAdapter<LiveListAdapter.ViewHolder> {
    /**
     * Context from the constructor; every Glide image load is tied to it.
     */
    private Context mContext;
    /**
     * Starts empty so the count is zero until data arrives; notifyDataChange replaces it as a
     * whole.
     */
    private List<LiveListBean.Content> datasList = new ArrayList<>();

    public LiveListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commodity_list,
                parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // Reads courseImg and courseName straight from the item's fields, without getters.
        Glide.with(mContext).load(datasList.get(position).courseImg).into(holder.img);
        holder.txtName.setText(datasList.get(position).courseName);
        // The position is fixed when the row is bound, so a tap reports the index from that bind.
        // A listener must be set before any tap, because it is called without a null check.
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llayoutItem;
        private TextView txtName;
        private RoundImageView img;
        private TextView txtSaleType;
        private TextView txtPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder, so binding never searches the layout again.
            llayoutItem = (LinearLayout) itemView.findViewById(R.id.llayout_item);
            txtName = (TextView) itemView.findViewById(R.id.txt_name);
            img = (RoundImageView) itemView.findViewById(R.id.iview_icon);
            txtSaleType = (TextView) itemView.findViewById(R.id.txt_sale_type);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
        }
    }

    /**
     * Keeps the caller's list rather than a copy and redraws all rows. The list must not be null,
     * because the item count reads its size.
     */
    public void notifyDataChange(List<LiveListBean.Content> list) {
        datasList = list;
        notifyDataSetChanged();
    }

    private ClickLisenter clickLisenter;

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public interface ClickLisenter {
        void clickItem(int position);
    }
}
