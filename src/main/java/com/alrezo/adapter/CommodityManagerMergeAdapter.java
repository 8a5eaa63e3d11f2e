/*
 * Shows merged goods rows in a RecyclerView through the refreshview BaseRecyclerAdapter, with one
 * fixed mState deciding which controls each row shows. The host supplies data through
 * notifyDataChange and a listener through setClickListener. onCreateViewHolder inflates a row and
 * stores the Context. onBindViewHolder hands the position to the holder's onBindView, which fills
 * the views from that list item and attaches click handlers. Taps on the change and mixed buttons
 * report the row position back, with mState choosing between xiajia and shangjia.
 */
package com.alrezo.adapter;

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
import com.alrezo.model.bean.GroupGoodsListModel;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CommodityManagerMergeAdapter extends BaseRecyclerAdapter<CommodityManagerMergeAdapter.ViewHolder> {

    /**
     * Starts empty so getAdapterItemCount returns 0 before any data arrives; notifyDataChange
     * replaces this reference with the caller's own list object.
     */
    private List<GroupGoodsListModel.ContentBean.GoodsListBean> list = new ArrayList<>();
    private CommodityManagerAdapterClickListener clickListener;
    /**
     * Fixed at construction. onBindView treats 0 and 2 specially and the mixed button treats 1
     * specially; other values leave the layout's defaults.
     */
    private int mState;
    /**
     * Taken from the parent in onCreateViewHolder and used by Glide in onBindView, so binding
     * relies on a row having been created first.
     */
    private Context mContext;

    public CommodityManagerMergeAdapter(int mState) {
        this.mState = mState;
    }

    /**
     * Wraps a view that is already inflated, without inflating adapter_commodity_manager_merge as
     * onCreateViewHolder does.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public CommodityManagerMergeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commodity_manager_merge, parent, false);
        CommodityManagerMergeAdapter.ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        // All per-row work lives in the holder, which reaches list, mState and clickListener
        // through the outer adapter instance.
        holder.onBindView(position);
    }

    /**
     * Non-static inner class, so each bind reads the adapter's current list and mState.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iview_logo)
        RoundImageView mIviewLogo;
        @BindView(R.id.txt_shop_name)
        TextView mTxtShopName;
        @BindView(R.id.image_view_on_sale)
        ImageView mImageViewOnSale;
        @BindView(R.id.image_view_pre_sale)
        ImageView mImageViewPreSale;
        @BindView(R.id.image_view_group_sale)
        ImageView mImageViewGroupSale;
        @BindView(R.id.image_view_activity_sale)
        ImageView mImageViewActivitySale;
        @BindView(R.id.txt_price)
        TextView mTxtPrice;
        @BindView(R.id.sale_volume)
        TextView mSaleVolume;
        @BindView(R.id.collete)
        TextView mCollete;
        @BindView(R.id.stoken)
        TextView mStoken;
        @BindView(R.id.llayout_total)
        LinearLayout mLlayoutTotal;
        @BindView(R.id.txt_fail_reason)
        TextView mTxtFailReason;
        @BindView(R.id.txt_apply_time)
        TextView mTxtApplyTime;
        @BindView(R.id.txt_change)
        TextView mTxtChange;
        @BindView(R.id.txt_mixed)
        TextView mTxtMixed;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields; a layout lacking one of these ids throws here.
            ButterKnife.bind(this, itemView);
        }

        void onBindView(final int position) {
            final GroupGoodsListModel.ContentBean.GoodsListBean content = list.get(position);
            Glide.with(mContext).load(list.get(position).getGoodsImg()).into(mIviewLogo);
            mTxtShopName.setText(list.get(position).getGoodsName());
            // The four sale icons are reset on every bind because holders are reused; without this
            // a row could keep icons switched on for an earlier item.
            mImageViewOnSale.setVisibility(View.GONE);
            mImageViewPreSale.setVisibility(View.GONE);
            mImageViewGroupSale.setVisibility(View.GONE);
            mImageViewActivitySale.setVisibility(View.GONE);
            // selectTypeList is a comma-separated code list. For example "1,3" splits into "1" and
            // "3", which shows mImageViewOnSale and mImageViewGroupSale. Codes other than 1 to 4
            // are ignored.
            String[] split = content.getSelectTypeList().split(",");
            for (String s : split) {
                switch (s) {
                    case "1":
                        mImageViewOnSale.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        mImageViewPreSale.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        mImageViewGroupSale.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        mImageViewActivitySale.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // Shows a price range: minPrice 10 and maxPrice 25 give ¥10-25.
            mTxtPrice.setText("¥" + content.getMinPrice() + "-" + content.getMaxPrice());

            // State 0 hides the change, mixed and total views; state 2 shows the text from
            // getFailMsg. Both show the creation time, and any other state leaves these views as
            // the layout set them.
            if (0 == mState) {
                mTxtChange.setVisibility(View.GONE);
                mTxtMixed.setVisibility(View.GONE);
                mLlayoutTotal.setVisibility(View.GONE);
                mTxtApplyTime.setText("申请日期: " + content.getCreatetime());
            } else if (2 == mState) {
                mTxtApplyTime.setText("申请日期: " + content.getCreatetime());
                mTxtFailReason.setVisibility(View.VISIBLE);
                mTxtFailReason.setText("审核失败原因:" + content.getFailMsg());
            }
            // The empty-string prefix makes each count a String before it reaches setText.
            mSaleVolume.setText("" + content.getSalesVolume());
            mCollete.setText("" + content.getCollectSum());
            mStoken.setText("" + content.getStockSum());

            // Listeners are replaced on every bind so they carry this row's position rather than
            // an earlier one.
            mTxtChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.clickChange(position);
                }
            });

            mTxtMixed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In state 1 the mixed button reports xiajia; in every other state it reports
                    // shangjia.
                    if (1 == mState) {
                        clickListener.xiajia(position);
                    } else {
                        clickListener.shangjia(position);
                    }
                }
            });
        }
    }

    /**
     * Drops the item at position and redraws the whole list; a position outside the list makes
     * List.remove throw.
     */
    public void remove(int position) {// 删除数据
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so remove also removes from the caller's list.
     */
    public void notifyDataChange(List<GroupGoodsListModel.ContentBean.GoodsListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setClickListener(CommodityManagerAdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callbacks receive only the row position; the host resolves the item from the list it
     * supplied.
     */
    public interface CommodityManagerAdapterClickListener {
        void xiajia(int position);

        void shangjia(int position);

        void clickChange(int position);
    }

}
