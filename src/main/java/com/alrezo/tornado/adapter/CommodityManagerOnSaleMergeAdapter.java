/*
 * Recycler adapter for merged on-sale goods rows that combines a batch selection mode with
 * per-item sale-type icons. Each GoodsListBean's sold-out flag is its row's checkbox state, and
 * isShowSoldout decides whether the checkboxes are visible. The inner ViewHolder reads the outer
 * list, flag, context and listener when it binds. Callers load rows through
 * notifyDataChangeUnCheck, toggle selection with showCanSoldout and showCanNotSoldout, and read
 * the chosen commodity details keys back from getCheckDatas. Row, edit and off-shelf taps go to
 * ClickListener with the key and the position.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GroupGoodsListModel;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CommodityManagerOnSaleMergeAdapter extends RecyclerView.Adapter<CommodityManagerOnSaleMergeAdapter.ViewHolder> {
    private boolean isShowSoldout;
    /**
     * Set in onCreateViewHolder and used by ViewHolder to load images, so it exists once any
     * holder has been created.
     */
    private Context mContext;
    /**
     * Replaced by reference in notifyDataChangeUnCheck; binding and the checkbox listeners read
     * and write its items' flags in place.
     */
    private List<GroupGoodsListModel.ContentBean.GoodsListBean> mList = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.commodity_manager_on_sale_merge_adapter_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Binding is handed to the holder, which reads the adapter's fields directly as an inner
     * class.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Takes the caller's list as the data, then clears every sold-out flag and hides the
     * checkboxes, so each load begins with nothing selected and all rows redrawn.
     */
    public void notifyDataChangeUnCheck(List<GroupGoodsListModel.ContentBean.GoodsListBean> list) {
        this.mList = list;
        showCanNotSoldout();
    }

    /**
     * Returns the live list rather than a snapshot.
     */
    public List<GroupGoodsListModel.ContentBean.GoodsListBean> getDatasList() {
        return this.mList;
    }

    /**
     * Prepends the key of each checked item and drops the trailing comma, so keys come out in
     * reverse list order. With keys 4, 5 and 6 and the first and last checked, the loop builds 4,
     * and then 6,4, and the result is 6,4. Nothing checked gives an empty string.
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
     * Turns selection on with every item preselected, then redraws.
     */
    public void showCanSoldout() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSoldOut(true);
            }
        }
        isShowSoldout = true;
        notifyDataSetChanged();
    }   public void showCanNotSoldout() {
        if(mList!=null && mList.size()>0) {
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSoldOut(false);
                }
            }
        }
        isShowSoldout = false;
        notifyDataSetChanged();
    }


    /**
     * Stays null until setClickListener is called; each tap handler checks it, so taps before then
     * do nothing.
     */
    private ClickListener mClickListener;

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Every call site passes the item's commodity details key in the goodsID parameter, together
     * with the position bound at that time.
     */
    public interface ClickListener {
        //查看
        void clickitem(int goodsID, int position);

        //修改
        void clickChange(int goodsID, int position);

        void xiajia(int goodsID, int position);//下架
    }


    /**
     * Holds references to every row view, found once in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox mCboxIsSoldout;
        ImageView mImageViewContainWholesale;
        RoundImageView mIviewLogo;
        TextView mTxtShopName;
        ImageView mTextViewOnSale;
        ImageView mTextViewPreSale;
        ImageView mTextViewGroupSale;
        ImageView mTextViewActivitySale;
        TextView mTxtPrice;
        TextView mSaleVolume;
        TextView mCollete;
        TextView mStoken;
        LinearLayout mLlayoutTotal;
        TextView mTxtApplyTime;
        TextView mTxtChange;
        TextView mTxtSoldout;
        LinearLayout mLlayoutItem;

        ViewHolder(View itemView) {
            super(itemView);
            this.mCboxIsSoldout = itemView.findViewById(R.id.cbox_is_soldout);
            this.mImageViewContainWholesale = itemView.findViewById(R.id.image_view_contain_wholesale);
            this.mIviewLogo = itemView.findViewById(R.id.iview_logo);
            this.mTxtShopName = itemView.findViewById(R.id.txt_shop_name);
            this.mTextViewOnSale = itemView.findViewById(R.id.text_view_on_sale);
            this.mTextViewPreSale = itemView.findViewById(R.id.text_view_pre_sale);
            this.mTextViewGroupSale = itemView.findViewById(R.id.text_view_group_sale);
            this.mTextViewActivitySale = itemView.findViewById(R.id.text_view_activity_sale);
            this.mTxtPrice = itemView.findViewById(R.id.txt_price);
            this.mSaleVolume = itemView.findViewById(R.id.sale_volume);
            this.mCollete = itemView.findViewById(R.id.collete);
            this.mStoken = itemView.findViewById(R.id.stoken);
            this.mLlayoutTotal = itemView.findViewById(R.id.llayout_total);
            this.mTxtApplyTime = itemView.findViewById(R.id.txt_apply_time);
            this.mTxtChange = itemView.findViewById(R.id.txt_change);
            this.mTxtSoldout = itemView.findViewById(R.id.txt_soldout);
            this.mLlayoutItem = itemView.findViewById(R.id.llayout_item);
        }

        /**
         * Rebinds every view of the row for the item at position, so nothing left over from a
         * recycled row remains visible.
         */
        void onBindView(final int position) {
            GroupGoodsListModel.ContentBean.GoodsListBean content = mList.get(position);
            if (isShowSoldout) {
                mCboxIsSoldout.setVisibility(View.VISIBLE);
            } else {
                mCboxIsSoldout.setVisibility(View.GONE);
            }
            // setChecked fires the current listener, so it is cleared first. Otherwise a recycled
            // holder's old listener would copy this checkbox state into its previous item.
            mCboxIsSoldout.setOnCheckedChangeListener(null);
            if (mList.get(position).isSoldOut()) {
                mCboxIsSoldout.setChecked(true);
            } else {
                mCboxIsSoldout.setChecked(false);
            }
            // Checking or unchecking writes the item's sold-out flag, which getCheckDatas collects
            // later.
            mCboxIsSoldout.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mList.get(position).setSoldOut(true);
                    } else {
                        mList.get(position).setSoldOut(false);
                    }
                }
            });
            Glide.with(mContext).load(mList.get(position).getGoodsImg()).into(mIviewLogo);
            // All four type icons are hidden before the comma-separated type list switches them
            // on. For example, 1,3 shows the on-sale and group icons, and codes other than 1 to 4
            // are ignored.
            mTextViewOnSale.setVisibility(View.GONE);
            mTextViewPreSale.setVisibility(View.GONE);
            mTextViewGroupSale.setVisibility(View.GONE);
            mTextViewActivitySale.setVisibility(View.GONE);

            mTxtShopName.setText(mList.get(position).getGoodsName());
            String[] split = mList.get(position).getSelectTypeList().split(",");
            for (String s : split) {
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
                    default:
                        break;
                }
            }

            // The wholesale icon shows only when the item's flag equals 1.
            mImageViewContainWholesale.setVisibility(mList.get(position).getIsContainsWholesale() == 1 ? View.VISIBLE : View.GONE);
            // The price shows as a range: a minimum of 10 and a maximum of 20 give ¥10-20.
            mTxtPrice.setText("¥" + content.getMinPrice() + "-" + content.getMaxPrice() + "");
            mSaleVolume.setText("" + content.getSalesVolume());
            mCollete.setText(content.getCollectSum() + "");
            mStoken.setText("" + content.getStockSum());
            mTxtApplyTime.setText("申请日期: " + content.getCreatetime());


            mTxtChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        mClickListener.clickChange(mList.get(position).getCommodityDetailsKeyID(), position);
                    }
                }
            });

            // This tap fires the off-shelf callback whenever a listener is set, whatever the
            // item's state.
            mTxtSoldout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        mClickListener.xiajia(mList.get(position).getCommodityDetailsKeyID(), position);
                    }
                }
            });

            mLlayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.clickitem(mList.get(position).getCommodityDetailsKeyID(), position);
                    }
                }
            });
        }
    }
}
