/*
 * Shows MyNewsDetailModel.ContentBean.DataBean items in a refreshable RecyclerView, filling the
 * shared commodity-list layout with each news image, loaded by Glide, and title. notifyDataChange
 * swaps the list and redraws all rows. A tap passes the row's position to the listener set by
 * setClickLisenter.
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
import com.alrezo.tornado.model.bean.MyNewsDetailModel;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseRecyclerAdapter<NewsListAdapter.ViewHolder> {
    /**
     * Context from the constructor; every Glide image load is tied to it.
     */
    private Context mContext;
    /**
     * Starts empty so the count is zero until data arrives; notifyDataChange replaces it as a
     * whole.
     */
    private List<MyNewsDetailModel.ContentBean.DataBean> datasList = new ArrayList<>();

    public NewsListAdapter(Context context) {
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
        // The news image goes into the icon view and the title into the name view of the shared
        // layout.
        Glide.with(mContext).load(datasList.get(position).getNewsImg()).into(holder.img);
        holder.txtName.setText(datasList.get(position).getTitle());
        // The position is captured when the row is bound, so a tap reports the index from that
        // bind. A listener must be set before any tap, because it is called without a null check.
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
     * Keeps the caller's list rather than a copy and redraws every row. The list must not be null,
     * because the item count reads its size.
     */
    public void notifyDataChange(List<MyNewsDetailModel.ContentBean.DataBean> list) {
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
