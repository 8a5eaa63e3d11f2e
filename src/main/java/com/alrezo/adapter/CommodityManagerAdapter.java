/*
 * Lists goods in a RecyclerView, binding image, name, price, sale type badge, and sales, favourite
 * and stock counts, and laying out each row by its state. The list is set through notifyDataChange
 * and shortened through remove, each followed by a full refresh. Taps on the edit and up/down
 * buttons go, with the row position, to a CommodityManagerAdapterClickLisenter set through
 * setClickLisenter. mContext is taken from the parent when a holder is created and used for Glide
 * image loading.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.model.bean.GoodsList;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理适配器
 */
@Deprecated
public class CommodityManagerAdapter extends BaseRecyclerAdapter<CommodityManagerAdapter.ViewHolder> {
    /**
     * Must be set before either button is tapped, since the click handlers call it without a null
     * check.
     */
    private CommodityManagerAdapterClickLisenter clickLisenter;
    /**
     * Set in onCreateViewHolder and used by Glide in onBindViewHolder.
     */
    private Context mContext;
    private List<GoodsList> list =  new ArrayList<>();

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commodity_manager, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getAdapterItemCount() {
        // Row count follows list.
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // Captured final so the toggle handler below reads this item's state at tap time.
        final GoodsList content = list.get(position);
        Glide.with(mContext)
                .load(list.get(position).getGoodsImg())
                .into(holder.iviewLogo);
        holder.txtShopName.setText(list.get(position).getGoodsName());
        // Only saleType 2 makes the delivery row visible; it is hidden first so a recycled holder
        // does not keep it shown for other types. The state views below are reset the same way.
        holder.llayoutJiaoqishijian.setVisibility(View.GONE);
        // Chooses the badge background for saleType 1 to 4; saleType 2 also fills in the delivery
        // date.
        if (content.getSaleType() == 1){
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        }else if (content.getSaleType() == 2){
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
            holder.llayoutJiaoqishijian.setVisibility(View.VISIBLE);
            holder.txtJiaoqiTime.setText(content.getYuShouJiaoQiDate());
        }else if (content.getSaleType() == 3){
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        }else if (content.getSaleType() == 4){
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }
        // Shows "¥" followed by the discount price, so 9.9 gives "¥9.9".
        holder.txtPrice.setText("¥"+content.getDiscountPrice());

        // State 0 hides the edit and toggle buttons and the totals; states 1 and 3 use the red
        // button style. State 1 sets the label to "下架" and state 3 to "上架".
        holder.txtChange.setVisibility(View.VISIBLE);
        holder.txtMixed.setVisibility(View.VISIBLE);
        holder.llayoutTotal.setVisibility(View.VISIBLE);
        // Defaults are restored on each bind: buttons and totals shown, failure reason hidden.
        // Only state 2 then shows the reason, with the failure message.
        holder.txtFailReason.setVisibility(View.GONE);
        if (content.getState() == 0) {
            holder.txtChange.setVisibility(View.GONE);
            holder.txtMixed.setVisibility(View.GONE);
            holder.llayoutTotal.setVisibility(View.GONE);
            holder.txtApplyTime.setText("申请日期: " + content.getCreatetime());
        } else if (content.getState() == 1) {
            holder.txtApplyTime.setText("申请日期: " + content.getCreatetime());
            holder.txtMixed.setText("下架");
            holder.txtMixed.setBackgroundResource(R.drawable.btn_red_circle_4);
        } else if (content.getState() == 2) {
            holder.txtApplyTime.setText("申请日期: " + content.getCreatetime());
            holder.txtFailReason.setVisibility(View.VISIBLE);
            holder.txtFailReason.setText("审核失败原因:" + content.getFailMsg());
        } else if (content.getState() == 3){
            holder.txtMixed.setText("上架");
            holder.txtMixed.setBackgroundResource(R.drawable.btn_red_circle_4);
            holder.txtApplyTime.setText("申请日期: " + content.getCreatetime());
        }

        // Numbers are turned into strings so setText does not read them as resource ids.
        holder.saleVolume.setText(content.getXiaoLiang() + "");
        holder.collete.setText(content.getShouCang() + "");
        holder.stoken.setText(content.getGoodsStock() + "");
        // The edit button passes the bound position to clickChange.
        holder.txtChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLisenter.clickChange(position);
            }
        });
        holder.txtMixed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State 1 goes to xiajia and every other state to shangjia, so state 3, labelled
                // "上架", calls shangjia.
                if(content.getState() == 1)
                    clickLisenter.xiajia(position);
                else
                    clickLisenter.shangjia(position);
            }
        });
    }

    /**
     * Drops the item at position and refreshes every row; List.remove throws for a position
     * outside the list.
     */
    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by ButterKnife.bind through the ViewBinding class, which requires each
     * view to be present.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_sale_type)
        TextView txtSaleType;
        @BindView(R.id.iview_logo)
        RoundImageView iviewLogo;
        @BindView(R.id.txt_shop_name)
        TextView txtShopName;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_jiaoqi_time)
        TextView txtJiaoqiTime;
        @BindView(R.id.llayout_jiaoqishijian)
        LinearLayout llayoutJiaoqishijian;
        @BindView(R.id.sale_volume)
        TextView saleVolume;
        @BindView(R.id.collete)
        TextView collete;
        @BindView(R.id.stoken)
        TextView stoken;
        @BindView(R.id.llayout_total)
        LinearLayout llayoutTotal;
        @BindView(R.id.txt_fail_reason)
        TextView txtFailReason;
        @BindView(R.id.txt_apply_time)
        TextView txtApplyTime;
        @BindView(R.id.txt_change)
        TextView txtChange;
        @BindView(R.id.txt_mixed)
        TextView txtMixed;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for the row buttons, each given the row position: clickChange for the edit button,
     * and shangjia or xiajia for the toggle button.
     */
    public interface CommodityManagerAdapterClickLisenter{
        void clickChange(int position);
        void shangjia(int position);
        void xiajia(int position);
    }

    /**
     * 更新数据源
     * @param list
     */
    public void notifyDataChange(List<GoodsList> list) {
        // Keeps the caller's list itself, so remove also shortens that list.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setClickLisenter(CommodityManagerAdapterClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }
}
