/*
 * Supplies rows of goods entries (GroupListModel.ContentBean) to a RecyclerView through
 * BaseRecyclerAdapter, showing a price range and image badges. notifyDataChange swaps in a
 * caller's list and redraws, and getAdapterItemCount reports its size. onCreateViewHolder inflates
 * the merge row layout and stores the parent's Context. The holder's onBindView uses that Context
 * for Glide, then fills in name, sales count, badges and price. A row tap reaches clickLisenter
 * only when that field is non-null.
 */
package com.alrezo.adapter.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.model.bean.GroupListModel;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CommodityListMergeAdapter extends BaseRecyclerAdapter<CommodityListMergeAdapter.ViewHolder> {
    /**
     * Empty until notifyDataChange stores the caller's list by reference.
     */
    private List<GroupListModel.ContentBean> mContentBeans = new ArrayList<>();
    private Context mContext;

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Every holder uses this shared Context for Glide, so binding depends on a holder having
        // first been created through this method.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.commodity_list_merge_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        holder.onBindView(position);
    }

    @Override
    public int getAdapterItemCount() {
        return mContentBeans.size();
    }

    public void notifyDataChange(List<GroupListModel.ContentBean> list) {
        mContentBeans = list;
        notifyDataSetChanged();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
    }

    private ClickLisenter clickLisenter;

    public interface ClickLisenter {
        void clickItem(int position);
    }

    /**
     * Inner (non-static), so it reads the adapter's current mContentBeans, mContext and
     * clickLisenter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iview_icon)
        RoundImageView mIviewIcon;
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_price)
        TextView mTxtPrice;
        @BindView(R.id.image_view_on_sale)
        ImageView mImageViewOnSale;
        @BindView(R.id.image_view_pre_sale)
        ImageView mImageViewPreSale;
        @BindView(R.id.image_view_group_sale)
        ImageView mImageViewGroupSale;
        @BindView(R.id.image_view_activity_sale)
        ImageView mImageViewActivitySale;
        @BindView(R.id.txt_sale_num)
        TextView mTxtSaleNum;
        @BindView(R.id.llayout_item)
        LinearLayout mLlayoutItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBindView(final int position) {
            GroupListModel.ContentBean contentBean = mContentBeans.get(position);

            Glide.with(mContext).load(mContentBeans.get(position).getGoodsImg()).into(mIviewIcon);
            mTxtName.setText(mContentBeans.get(position).getGoodsName());
            mTxtSaleNum.setText("销量:" + contentBean.getSalesVolume());

            // Every badge is reset before the codes are applied; otherwise a recycled holder would
            // keep badges shown for an earlier item.
            mImageViewOnSale.setVisibility(View.GONE);
            mImageViewPreSale.setVisibility(View.GONE);
            mImageViewGroupSale.setVisibility(View.GONE);
            mImageViewActivitySale.setVisibility(View.GONE);

            String selectTypeList = contentBean.getSelectTypeList();
            String[] typeArray = selectTypeList.split(",");
            for (String type : typeArray) {
                // Each piece is parsed as an integer. A non-numeric piece such as "x" or " 2"
                // throws NumberFormatException, which is printed and skipped, so the remaining
                // codes still apply. For "1,x,4" the on-sale and activity badges show. Numbers
                // outside 1 to 4 reach the default case and change nothing.
                try {
                    switch (Integer.parseInt(type)) {//  1、新品抢购  2、定金预售  3、拼团购  4、营销活动
                        case 1:
                            mImageViewOnSale.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            mImageViewPreSale.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            mImageViewGroupSale.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            mImageViewActivitySale.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Shows a range: a minimum of 10 and a maximum of 20 give "¥10-20". When both are
            // equal, both ends are still printed.
            mTxtPrice.setText("\u00a5" + contentBean.getMinPrice() + "-" + contentBean.getMaxPrice());

            // The listener keeps the position from this bind, and rebinding the holder replaces
            // it.
            mLlayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickLisenter != null) {
                        clickLisenter.clickItem(position);
                    }
                }
            });
        }
    }
}
