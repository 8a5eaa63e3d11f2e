/*
 * Shows DingchuangDetailContentModel items in a refreshable RecyclerView, one row per item, using
 * the shared commodity-list layout with an image loaded by Glide and a name. Data arrives through
 * notifyDataChange, which swaps the list and redraws all rows. A tap on a row is handed to the
 * listener given by setClickLisenter as that row's position.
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
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DingchuangListAdapter extends BaseRecyclerAdapter<DingchuangListAdapter.ViewHolder> {
    /**
     * Context from the constructor; every Glide image load is tied to it.
     */
    private Context mContext;
    /**
     * Starts empty so the count is zero before any data arrives; notifyDataChange replaces it as a
     * whole.
     */
    private List<DingchuangDetailContentModel> datasList = new ArrayList<>();

    public DingchuangListAdapter(Context context) {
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
        // The image and the name both come from the item at this position, so the list must hold
        // at least position + 1 items.
        Glide.with(mContext).load(datasList.get(position).getDingChuangImg()).into(holder.img);
        holder.txtName.setText(datasList.get(position).getDingChuangName());
        // The position is captured when the row is bound, so a tap reports the index from that
        // bind. A listener must be set before any row is tapped, because it is called without a
        // null check.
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
     * Keeps the caller's list itself rather than a copy, then redraws every row. The list must not
     * be null, because the item count reads its size.
     */
    public void notifyDataChange(List<DingchuangDetailContentModel> list) {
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
