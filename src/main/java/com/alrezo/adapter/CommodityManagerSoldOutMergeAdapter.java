/*
 * Shows goods beans in a RecyclerView. Each row has an image, a name, sale-type badges, a price
 * range, three counts, an apply time and two action texts. The adapter keeps the bean list and a
 * flag that turns the row checkboxes on. showCanPutaway and showCanNotPutaway set every bean's
 * putAway flag together with that flag, then redraw. A checkbox toggle in a row writes back to
 * that row's bean, and getCheckDatas later collects the keys of the beans whose flag is set. Taps
 * on the row action texts go to an optional ClickListener along with the bean key and row
 * position.
 */
package com.alrezo.adapter;

import android.content.Context;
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
import com.alrezo.utils.LLog;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CommodityManagerSoldOutMergeAdapter extends RecyclerView.Adapter<CommodityManagerSoldOutMergeAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before any data arrives.
     */
    private List<GroupGoodsListModel.ContentBean.GoodsListBean> list = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind, and used by Glide
     * in onBindView.
     */
    private Context mContext;
    private ClickListener mClickListener;
    /**
     * When true, every row shows its checkbox. Only the two show methods change it.
     */
    private boolean isShowSoldout;

    @Override
    public CommodityManagerSoldOutMergeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.commodity_manager_soldout_merge_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommodityManagerSoldOutMergeAdapter.ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list itself. showCanNotPutaway then clears putAway on each of its beans,
     * hides the checkboxes and triggers the redraw.
     */
    public void notifyDataChangeUncheck(List<GroupGoodsListModel.ContentBean.GoodsListBean> list) {
        this.list = list;
        showCanNotPutaway();
    }

    public List<GroupGoodsListModel.ContentBean.GoodsListBean> getDatasList() {
        return list;
    }

    /**
     * Each selected key is put in front of the string built so far, so keys come out in reverse
     * list order. For example, with keys 5, 7 and 9 where 5 and 9 are selected, the string becomes
     * "5," and then "9,5,", which is trimmed to "9,5". With nothing selected the result is empty.
     */
    public String getCheckDatas() {
        String strCheckDatas = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isPutAway()) {
                strCheckDatas = list.get(i).getCommodityDetailsKeyID() + "," + strCheckDatas;
            }
        }
        // Removes the trailing comma left by the last prepend. It is skipped when nothing was
        // selected, so substring is never given -1.
        if (strCheckDatas.length() > 0) {
            strCheckDatas = strCheckDatas.substring(0, strCheckDatas.length() - 1);
        }
        LLog.d("strCheckDatasss", "将要下架的商品：" + strCheckDatas);
        return strCheckDatas;
    }

    /**
     * Marks every bean as selected and shows the checkboxes. A null or empty list only changes the
     * flag.
     */
    public void showCanPutaway() {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setPutAway(true);
            }
        }
        isShowSoldout = true;
        notifyDataSetChanged();
    }

    public void showCanNotPutaway() {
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
     * Row views are bound by id when the holder is created. onBindView refills them for whichever
     * position the holder is reused for.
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
        @BindView(R.id.cbox_is_putaway)
        CheckBox mCboxIsPutaway;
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
        @BindView(R.id.txt_putaway)
        TextView mTxtPutaway;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The listeners below capture position, so taps and toggles act on the row index as it was
         * at bind time.
         */
        void onBindView(final int position) {
            GroupGoodsListModel.ContentBean.GoodsListBean content = list.get(position);

            if (isShowSoldout) {
                mCboxIsPutaway.setVisibility(View.VISIBLE);
            } else {
                mCboxIsPutaway.setVisibility(View.GONE);
            }
            // Detach the listener of a recycled holder so it does not update the previous item
            mCboxIsPutaway.setOnCheckedChangeListener(null);
            if (list.get(position).isPutAway()) {
                mCboxIsPutaway.setChecked(true);
            } else {
                mCboxIsPutaway.setChecked(false);
            }
            // The new listener stores each user toggle in the bean, so the choice survives
            // scrolling and is what getCheckDatas reads.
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

            // A reused holder may still show badges from its previous row, so all four are hidden
            // before the current row's types are applied.
            mTextViewOnSale.setVisibility(View.GONE);
            mTextViewPreSale.setVisibility(View.GONE);
            mTextViewGroupSale.setVisibility(View.GONE);
            mTextViewActivitySale.setVisibility(View.GONE);
            mTxtShopName.setText(list.get(position).getGoodsName());
            // selectTypeList is a comma-separated list of codes. Codes "1" to "4" each reveal one
            // badge, and any other code is ignored; for example, "1,3" shows mTextViewOnSale and
            // mTextViewGroupSale.
            String[] typeBean = content.getSelectTypeList().split(",");
            for (String string : typeBean) {
                switch (string) {
                    case "1": {
                        mTextViewOnSale.setVisibility(View.VISIBLE);
                        break;
                    }
                    case "2": {
                        mTextViewPreSale.setVisibility(View.VISIBLE);
                        break;
                    }
                    case "3": {
                        mTextViewGroupSale.setVisibility(View.VISIBLE);
                        break;
                    }
                    case "4": {
                        mTextViewActivitySale.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            // Shows a fixed prefix character followed by the minimum and maximum price joined by a
            // hyphen.
            mTxtPrice.setText("\u00A5" + content.getMinPrice() + "-" + content.getMaxPrice());
            // Appending an empty string turns each count into text, because an int passed to
            // setText would be read as a resource id.
            mSaleVolume.setText(content.getSalesVolume() + "");
            mCollete.setText(content.getCollectSum() + "");
            mStoken.setText(content.getStockSum() + "");
            mTxtApplyTime.setText("\u7533\u8bf7\u65e5\u671f: " + content.getCreatetime());
            // Both action texts hand the bean key and position to the listener, and do nothing
            // when no listener is set.
            mTxtChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

        }

    }

    /**
     * Callbacks for the two row actions. Each gets the row's commodity details key and its adapter
     * position.
     */
    public interface ClickListener {
        void clickChange(int id, int position);

        void shangJia(int id, int position);
    }

}
