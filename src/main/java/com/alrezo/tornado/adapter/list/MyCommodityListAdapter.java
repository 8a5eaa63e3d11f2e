/*
 * Binds GoodsList entries into rows of their own item layout, each showing an image, name, sales
 * count, sale-type badge background and starting price. The holder does the binding itself in
 * bindView, reading the adapter's list and the context recorded when holders are created. New data
 * comes in through notifyDataChange, and taps reach an optional listener as row positions.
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
import com.alrezo.tornado.model.bean.GoodsList;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCommodityListAdapter extends BaseRecyclerAdapter<MyCommodityListAdapter.ViewHolder> {
    /**
     * Starts empty so the count is zero until data arrives; notifyDataChange replaces it rather
     * than copying into it.
     */
    private List<GoodsList> datasList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, so bindView relies on a holder having been
     * created before binding, which RecyclerView always does.
     */
    private Context mContext;

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycommoditylistadapter_item,
                parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // The binding lives in the inner holder class, which reaches the adapter's list, context
        // and listener directly.
        holder.bindView(position);

    }

    @Override
    public int getAdapterItemCount() {
        return datasList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView mIviewIcon;
        TextView mTxtName;
        TextView mTextViewSaleType;
        TextView mTxtPrice;
        TextView mTxtSaleNum;
        LinearLayout mLlayoutItem;

        ViewHolder(View itemView) {
            super(itemView);
            mIviewIcon = (RoundImageView) itemView.findViewById(R.id.iview_icon);
            mTxtName = (TextView) itemView.findViewById(R.id.txt_name);
            mTextViewSaleType = (TextView) itemView.findViewById(R.id.text_view_sale_type);
            mTxtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            mTxtSaleNum = (TextView) itemView.findViewById(R.id.txt_sale_num);
            mLlayoutItem = (LinearLayout) itemView.findViewById(R.id.llayout_item);
        }

        void bindView(final int position) {
            // Fetched once for the sales, sale-type and price fields; the image and name read the
            // same list entry again.
            GoodsList goodsList = datasList.get(position);
            Glide.with(mContext).load(datasList.get(position).getGoodsImg()).into(mIviewIcon);
            mTxtName.setText(datasList.get(position).getGoodsName());
            // Shows the sales count after the label 销量:, meaning sales.
            mTxtSaleNum.setText("销量:" + goodsList.getXiaoLiang());
            // Sale types 1 to 4 set the badge background; any other value leaves whatever
            // background the view already had.
            switch (goodsList.getSaleType()) {
                case 1:
                    mTextViewSaleType.setBackgroundResource(R.drawable.saletype_salenow);
                    break;
                case 2:
                    mTextViewSaleType.setBackgroundResource(R.drawable.saletype_salenow);
                    break;
                case 3:
                    mTextViewSaleType.setBackgroundResource(R.drawable.saletype_salenow);
                    break;
                case 4:
                    mTextViewSaleType.setBackgroundResource(R.drawable.saletype_salenow);
                    break;
            }
            // The price text is ¥, then the minimum price formatted by StringUtils with 2 as its
            // second argument, then 起, marking it as a starting price.
            mTxtPrice.setText("¥" + StringUtils.doubleToString(goodsList.getMinPrice(), 2) + "起");
            mLlayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap with no listener set does nothing. The position is the one captured at
                    // bind time.
                    if (clickLisenter != null) {
                        clickLisenter.clickItem(position);
                    }
                }
            });
        }
    }

    /**
     * Keeps the caller's list itself and redraws every row. The list must not be null, because the
     * item count reads its size.
     */
    public void notifyDataChange(List<GoodsList> list) {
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
