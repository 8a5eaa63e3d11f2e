/*
 * Supplies rows of DingchuangListContentModel entries to a RecyclerView through
 * BaseRecyclerAdapter, reusing the commodity row layout. The Context used for Glide comes from the
 * constructor, and notifyDataChange swaps in the caller's list and redraws. onBindViewHolder fills
 * each row's image and name and passes row taps, by position, to the listener set with
 * setClickLisenter.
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
import com.alrezo.model.bean.dingchuanglist.DingchuangListContentModel;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DingchuangListAdapter extends BaseRecyclerAdapter<DingchuangListAdapter.ViewHolder> {
    private List<DingchuangListContentModel> datasList = new ArrayList<>();
    private Context mContext;

    /**
     * This Context is the one Glide uses for every row image, independent of the parent passed to
     * onCreateViewHolder.
     */
    public DingchuangListAdapter(Context context) {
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
        Glide.with(mContext).load(datasList.get(position).getDingChuangImg()).into(holder.img);
        holder.txtName.setText(datasList.get(position).getDingChuangName());
        // The listener is called without a null check, so setClickLisenter must be called before
        // any row can be tapped. The position captured is the one from this bind.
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
     * Stores the list by reference, so the caller's later edits appear on the next bind once a
     * refresh is triggered.
     */
    public void notifyDataChange(List<DingchuangListContentModel> list) {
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
         * Views are looked up once per holder with findViewById and cast. A child whose class
         * differs from the cast throws ClassCastException when the holder is created.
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
