/*
 * Binds grouped commodity entries (GoodsListBean) into rows with an image, name, one badge for
 * each listed sale type, a wholesale marker, a min-max price range, sales, favourites, stock and
 * apply date. Each row has a checkbox whose state is kept in the item's putAway flag.
 * showCanPutaway and showCanNotPutaway set all the flags and switch checkbox visibility, and
 * getCheckDatas joins the flagged commodity key IDs for a batch action. Change and put-on-shelf
 * taps go to the optional ClickListener with the commodity key ID and position, while a tap on the
 * info block opens CommodityDetailsMergeActivity for that key ID.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GroupGoodsListModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已下架商品管理
 */

public class CommodityManagerSoldOutMergeAdapter extends RecyclerView.Adapter<CommodityManagerSoldOutMergeAdapter.ViewHolder> {
    /**
     * Filled in from the parent in onCreateViewHolder; it is used both for Glide and to start the
     * details activity.
     */
    private Context mContext;
    /**
     * Replaced by reference in notifyDataChangeUncheck, and getDatasList hands out this same
     * instance.
     */
    private List<GroupGoodsListModel.ContentBean.GoodsListBean> list = new ArrayList<>();
    /**
     * Read on every bind to show or hide the checkboxes.
     */
    private boolean isShowSoldout;//是否显示下架；
    /**
     * May stay null; the change and put-on-shelf taps check for it before calling.
     */
    private ClickListener mClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.commodity_manager_soldout_merge_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All binding happens in the holder, which as an inner class reads list, isShowSoldout and
        // mClickListener directly.
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox mCboxIsPutaway;
        ImageView mImageViewContainWholesale;
        RoundImageView mIviewLogo;//商品头像
        TextView mTxtShopName;//商品名字
        /**
         * One badge view for each sale type from 1 to 4; several may be shown at once.
         */
        ImageView mTextViewOnSale, mTextViewPreSale, mTextViewGroupSale, mTextViewActivitySale;
        TextView mTxtPrice;//商品价格
        RelativeLayout mLinearLayoutCommodityInfo;
        TextView mSaleVolume;//销量
        TextView mCollete;//收藏
        TextView mStoken;//库存
        LinearLayout mLlayoutTotal;//总与
        TextView mTxtApplyTime;
        TextView mTxtChange;//变更信息
        TextView mTxtPutaway;//上架

        ViewHolder(View itemView) {
            super(itemView);
            mCboxIsPutaway = itemView.findViewById(R.id.cbox_is_putaway);
            mImageViewContainWholesale = itemView.findViewById(R.id.image_view_contain_wholesale);
            mIviewLogo = itemView.findViewById(R.id.iview_logo);
            mTxtShopName = itemView.findViewById(R.id.txt_shop_name);
            mTextViewOnSale = itemView.findViewById(R.id.text_view_on_sale);
            mTextViewPreSale = itemView.findViewById(R.id.text_view_pre_sale);
            mTextViewGroupSale = itemView.findViewById(R.id.text_view_group_sale);
            mTextViewActivitySale = itemView.findViewById(R.id.text_view_activity_sale);
            mTxtPrice = itemView.findViewById(R.id.txt_price);
            mLinearLayoutCommodityInfo = itemView.findViewById(R.id.linear_layout_commodity_info);
            mSaleVolume = itemView.findViewById(R.id.sale_volume);
            mCollete = itemView.findViewById(R.id.collete);
            mStoken = itemView.findViewById(R.id.stoken);
            mLlayoutTotal = itemView.findViewById(R.id.llayout_total);
            mTxtApplyTime = itemView.findViewById(R.id.txt_apply_time);
            mTxtChange = itemView.findViewById(R.id.txt_change);
            mTxtPutaway = itemView.findViewById(R.id.txt_putaway);
        }

        void onBindView(final int position) {
            GroupGoodsListModel.ContentBean.GoodsListBean content = list.get(position);

            if (isShowSoldout) {//显示下架
                mCboxIsPutaway.setVisibility(View.VISIBLE);
            } else {//不显示下架
                mCboxIsPutaway.setVisibility(View.GONE);
            }
            // 复用的条目上旧监听不能因 setChecked 而改写别的位置
            mCboxIsPutaway.setOnCheckedChangeListener(null);
            // Restored from the model on each bind so that a reused row shows its own item's tick.
            if (list.get(position).isPutAway()) {//选中状态
                mCboxIsPutaway.setChecked(true);
            } else {//没选中
                mCboxIsPutaway.setChecked(false);
            }
            //状态改变；
            mCboxIsPutaway.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        list.get(position).setPutAway(true);
                    } else {
                        list.get(position).setPutAway(false);
                    }
                }
            });
            Glide.with(mContext).load(list.get(position).getGoodsImg()).into(mIviewLogo);
            // All badges are hidden first because the holder may be reused; the loop below turns
            // on only the badges listed for this item.
            mTextViewOnSale.setVisibility(View.GONE);
            mTextViewPreSale.setVisibility(View.GONE);
            mTextViewGroupSale.setVisibility(View.GONE);
            mTextViewActivitySale.setVisibility(View.GONE);

            mTxtShopName.setText(list.get(position).getGoodsName());
            // selectTypeList is a comma-separated list of type codes; for example, "1,3" shows the
            // on-sale and group-sale badges, and any token outside 1 to 4 is ignored.
            String[] saleTypes = content.getSelectTypeList().split(",");
            for (String saleType : saleTypes) {
                switch (saleType) {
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

            // The wholesale marker shows only when the flag equals exactly 1; any other value
            // hides it.
            mImageViewContainWholesale.setVisibility(list.get(position).getIsContainsWholesale() == 1 ? View.VISIBLE : View.GONE);

            // Shows a price range; for example, a min of 10 and a max of 25 render as "¥10-25".
            mTxtPrice.setText("¥" + content.getMinPrice() + "-" + content.getMaxPrice());
            mSaleVolume.setText(content.getSalesVolume() + "");//销量
            mCollete.setText(content.getCollectSum() + "");//收藏
            mStoken.setText(content.getStockSum() + "");//库存
            mTxtApplyTime.setText("申请日期: " + content.getCreatetime());
            mTxtChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing when no listener is set, and passes the commodity key ID rather
                    // than a goods ID.
                    if (mClickListener != null) {
                        mClickListener.clickChange(list.get(position).getCommodityDetailsKeyID(), position);
                    }
                }
            });
            mTxtPutaway.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.shangJia(list.get(position).getCommodityDetailsKeyID(), position);
                    }
                }
            });

            mLinearLayoutCommodityInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the details screen for this item's key ID with the other three
                    // arguments left empty, then shows a toast saying preview mode.
                    mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext,
                            content.getCommodityDetailsKeyID(), "", "", ""));
                    ToastUtil.showToast("预览状态");
                }
            });
        }
    }

    /**
     * Swaps in the new list and resets it through showCanNotPutaway, so all items start unticked
     * with the checkboxes hidden.
     */
    public void notifyDataChangeUncheck(List<GroupGoodsListModel.ContentBean.GoodsListBean> lists) {
        list = lists;
        showCanNotPutaway();//下架部分的状态；
    }

    public List<GroupGoodsListModel.ContentBean.GoodsListBean> getDatasList() {
        return list;
    }

    /**
     * 将要下架的商品id；
     */
    public String getCheckDatas() {
        // Commodity key IDs are put in front, so the result is in reverse list order; for example,
        // ticked IDs 3 then 7 yield "3," and then "7,3,", which is trimmed to "7,3".
        String strCheckDatasss = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isPutAway()) {
                strCheckDatasss = list.get(i).getCommodityDetailsKeyID() + "," + strCheckDatasss;
            }
        }
        // Removes the trailing comma; an empty selection returns an empty string.
        if (strCheckDatasss.length() > 0) {
            strCheckDatasss = strCheckDatasss.substring(0, strCheckDatasss.length() - 1);
        }
        LLog.d("strCheckDatasss", "将要下架的商品：" + strCheckDatasss);
        return strCheckDatasss;
    }

    /**
     * 显示能进行的状态；
     */
    public void showCanPutaway() {
        // Select-all: ticks each item and shows the checkboxes before redrawing.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setPutAway(true);
            }
        }
        isShowSoldout = true;
        notifyDataSetChanged();
    }


    /**
     * 关闭不能进行的状态；
     */
    public void showCanNotPutaway() {
        // Clears each tick and hides the checkboxes; with a null or empty list, only the flag
        // change and refresh run.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setPutAway(false);
            }
        }
        isShowSoldout = false;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Both methods receive the commodity key ID and the adapter position of the tapped row.
     */
    public interface ClickListener {
        void shangJia(int commodityKeyID, int position);

        void clickChange(int commodityKeyID, int position);
    }
}
