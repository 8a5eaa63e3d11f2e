/*
 * Feeds a RecyclerView with goods entries for the merged on-sale list, and keeps a per-item
 * sold-out selection flag inside the entries themselves. A new list arrives through
 * notifyDataChangeUnCheck, which clears every flag and hides the checkboxes. showCanSoldout turns
 * every flag on and shows the checkboxes, and user toggles then write back into the same entries.
 * getCheckDatas reads those flags to build a comma-joined id string. Row taps are forwarded to the
 * registered ClickListener with the entry's detail id and position.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.GroupGoodsListModel;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CommodityManagerOnSaleMergeAdapter extends RecyclerView.Adapter<CommodityManagerOnSaleMergeAdapter.ViewHolder> {

    /**
     * Backing list, replaced by reference in notifyDataChangeUnCheck and returned as-is by
     * getDatasList, so changes made through the returned list appear on the next bind.
     */
    private List<GroupGoodsListModel.ContentBean.GoodsListBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Whether rows show their sold-out checkbox; every bind reads it.
     */
    private boolean isShowSoldout;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is captured from the parent here and used later for Glide loads during
        // binding.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.commodity_manager_on_sale_merge_adapter_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Keeps the given list itself rather than a copy. The call below then resets every entry's
     * flag to false and redraws with the checkboxes hidden.
     */
    public void notifyDataChangeUnCheck(List<GroupGoodsListModel.ContentBean.GoodsListBean> list) {
        mList = list;
        showCanNotSoldout();
    }

    public interface ClickListener {
        void clickChange(int detailID,int pos);

        void clickitem(int detailID,int pos);

        void xiajia(int detailID,int pos);
    }

    private ClickListener mClickListener;

    public List<GroupGoodsListModel.ContentBean.GoodsListBean> getDatasList() {
        return mList;
    }

    /**
     * Walks the list in order and prepends each flagged id plus a comma, so the result comes out
     * reversed. Example: ids 5 then 9, both flagged, give "9,5," and then "9,5" once the trailing
     * comma is cut. With nothing flagged it returns an empty string.
     */
    public String getCheckDatas() {
        String strCheckDatas = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSoldOut()) {
                strCheckDatas = mList.get(i).getCommodityDetailsKeyID() + "," + strCheckDatas;
            }
        }
        if (strCheckDatas.length() > 0) {
            strCheckDatas = strCheckDatas.substring(0, strCheckDatas.length() - 1);
        }
        return strCheckDatas;
    }

    /**
     * 显示可以下架按钮
     */
    public void showCanSoldout() {
        // Marks every entry as selected before showing the checkboxes, so all rows start checked
        // once the redraw below runs.
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSoldOut(true);
            }
        }
        isShowSoldout = true;
        notifyDataSetChanged();
    }

    /**
     * 隐藏可以下架按钮
     */
    public void showCanNotSoldout() {
        // Clears every flag, so getCheckDatas returns an empty string until boxes are checked
        // again.
        if (mList != null && mList.size() > 0) {
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSoldOut(false);
                }
            }
        }
        isShowSoldout = false;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind in the constructor. Its onBindView
     * reads the adapter's list, visibility flag and listener directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iview_logo)
        RoundImageView mIviewLogo;
        @BindView(R.id.txt_shop_name)
        TextView mTxtShopName;
        @BindView(R.id.text_view_on_sale)
        ImageView mTextViewOnSale;
        @BindView(R.id.text_view_pre_sale)
        ImageView mTextViewPreSale;
        @BindView(R.id.text_view_group_sale)
        ImageView mTextViewGroupSale;
        @BindView(R.id.text_view_activity_sale)
        ImageView mTextViewActivitySale;
        @BindView(R.id.txt_price)
        TextView mTxtPrice;
        @BindView(R.id.cbox_is_soldout)
        CheckBox mCboxIsSoldout;
        @BindView(R.id.sale_volume)
        TextView mSaleVolume;
        @BindView(R.id.collete)
        TextView mCollete;
        @BindView(R.id.stoken)
        TextView mStoken;
        @BindView(R.id.llayout_total)
        LinearLayout mLlayoutTotal;
        @BindView(R.id.txt_apply_time)
        TextView mTxtApplyTime;
        @BindView(R.id.txt_change)
        TextView mTxtChange;
        @BindView(R.id.txt_soldout)
        TextView mTxtSoldout;
        @BindView(R.id.llayout_item)
        LinearLayout mLlayoutItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void onBindView(int position) {
            GroupGoodsListModel.ContentBean.GoodsListBean content = mList.get(position);

            if (isShowSoldout) {
                mCboxIsSoldout.setVisibility(View.VISIBLE);
            } else {
                mCboxIsSoldout.setVisibility(View.GONE);
            }

            // The listener is removed before setChecked because a recycled holder still carries
            // the listener from its previous row. That old listener would otherwise copy this
            // row's state into the other entry's flag.
            mCboxIsSoldout.setOnCheckedChangeListener(null);
            if (mList.get(position).isSoldOut()) {
                mCboxIsSoldout.setChecked(true);
            } else {
                mCboxIsSoldout.setChecked(false);
            }

            // Captures this bind's position and writes each toggle straight into that entry's
            // sold-out flag, with no redraw.
            mCboxIsSoldout.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        mList.get(position).setSoldOut(true);
                    } else {
                        mList.get(position).setSoldOut(false);
                    }
                }
            });

            Glide.with(mContext).load(mList.get(position).getGoodsImg()).into(mIviewLogo);
            // All four badges are hidden first because holders are reused; only the types named in
            // selectTypeList are then shown.
            mTextViewOnSale.setVisibility(View.GONE);
            mTextViewPreSale.setVisibility(View.GONE);
            mTextViewGroupSale.setVisibility(View.GONE);
            mTextViewActivitySale.setVisibility(View.GONE);

            mTxtShopName.setText(mList.get(position).getGoodsName());

            // selectTypeList is a comma list of type codes, each turning on one badge. For
            // example, "1,3" shows the on-sale and group-sale images; codes other than 1 to 4 are
            // ignored.
            for (String s : mList.get(position).getSelectTypeList().split(",")) {//多选模式
                switch (s) {
                    case "1":
                        mTextViewOnSale.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        mTextViewPreSale.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        mTextViewGroupSale.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        mTextViewActivitySale.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // Shows a price range from the min and max prices; 10 and 20 give "¥10-20".
            mTxtPrice.setText("¥" + content.getMinPrice() + "-" + content.getMaxPrice());
            mSaleVolume.setText(content.getSalesVolume() + "");
            mCollete.setText(content.getCollectSum() + "");
            mStoken.setText(content.getStockSum() + "");
            mTxtApplyTime.setText("申请日期: " + content.getCreatetime());

            // Each click handler checks for a listener at click time, so taps made before
            // setClickListener are dropped. All three handlers pass the detail id of the entry at
            // the captured position.
            mTxtChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        mClickListener.clickChange(mList.get(position).getCommodityDetailsKeyID(),position);
                    }
                }
            });

            mTxtSoldout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        mClickListener.xiajia(mList.get(position).getCommodityDetailsKeyID(),position);
                    }
                }
            });

            mLlayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        mClickListener.clickitem(mList.get(position).getCommodityDetailsKeyID(),position);
                    }
                }
            });
        }
    }

}
