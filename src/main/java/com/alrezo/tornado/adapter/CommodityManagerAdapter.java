/*
 * Lists goods in a RecyclerView through the andview BaseRecyclerAdapter, one row per GoodsList.
 * Each row has an image, name, price, sale-type badge, three counts and a review state. The sale
 * type chooses the badge background and whether the delivery date row appears. The state chooses
 * which buttons, counts and texts are visible. The edit button and the toggle button report the
 * row position through CommodityManagerAdapterClickLisenter, and remove or notifyDataChange alter
 * the list.
 */
package com.alrezo.tornado.adapter;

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
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CommodityManagerAdapter extends BaseRecyclerAdapter<CommodityManagerAdapter.ViewHolder> {

    /**
     * Must be set before a tap on the edit or toggle buttons, since both handlers call it without
     * a null check.
     */
    private CommodityManagerAdapterClickLisenter clickLisenter;
    private List<GoodsList> list = new ArrayList<>();
    private Context mContext;

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean b) {
        mContext = parent.getContext();
        // Inflated with a null parent, so the parent's layout parameters are not applied to the
        // row root.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commodity_manager, null));
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean b) {
        // Declared final so the toggle handler can read the state this row was bound with.
        final GoodsList content = list.get(position);
        Glide.with(mContext).load(list.get(position).getGoodsImg()).into(holder.iviewLogo);
        holder.txtShopName.setText(list.get(position).getGoodsName());

        // Sale type 2 shows the delivery date row. It is hidden first so the other types do not
        // keep it from a recycled row.
        holder.llayoutJiaoqishijian.setVisibility(View.GONE);
        // Sale types other than 1 to 4 set no badge background.
        if (content.getSaleType() == 1) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);

        } else if (content.getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
            holder.llayoutJiaoqishijian.setVisibility(View.VISIBLE);
            holder.txtJiaoqiTime.setText(content.getYuShouJiaoQiDate());

        } else if (content.getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (content.getSaleType() == 4) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);

        }

        // The price is prefixed with the yuan sign, so a discount price of 12.5 shows as ¥12.5.
        holder.txtPrice.setText("¥" + content.getDiscountPrice());
        // Views hidden or shown for one state are reset here first, so recycled rows do not
        // carry over visibility from earlier items.
        holder.txtChange.setVisibility(View.VISIBLE);
        holder.txtMixed.setVisibility(View.VISIBLE);
        holder.llayoutTotal.setVisibility(View.VISIBLE);
        holder.txtFailReason.setVisibility(View.GONE);
        // State 0 hides the edit button, the toggle and the counts. States 1 and 3 give the toggle
        // its label and red background. State 2 adds the failure message under the apply date.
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
        } else if (content.getState() == 3) {
            holder.txtMixed.setText("上架");
            holder.txtMixed.setBackgroundResource(R.drawable.btn_red_circle_4);
            holder.txtApplyTime.setText("申请日期: " + content.getCreatetime());
        }
        // The three counts are concatenated with an empty string so setText receives text rather
        // than a resource id.
        holder.saleVolume.setText(content.getXiaoLiang() + "");
        holder.collete.setText(content.getShouCang() + "");
        holder.stoken.setText(content.getGoodsStock() + "");
        holder.txtChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLisenter.clickChange(position);
            }
        });

        holder.txtMixed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the state captured at bind time. State 1 calls xiajia, and any other state
                // calls shangjia.
                if (content.getState() == 1) {
                    clickLisenter.xiajia(position);
                } else {
                    clickLisenter.shangjia(position);
                }
            }
        });


    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtSaleType;
        RoundImageView iviewLogo;
        TextView txtShopName;
        TextView txtPrice;
        TextView txtJiaoqiTime;
        LinearLayout llayoutJiaoqishijian;
        TextView saleVolume;
        TextView collete;
        TextView stoken;
        LinearLayout llayoutTotal;
        TextView txtFailReason;
        TextView txtApplyTime;
        TextView txtChange;
        TextView txtMixed;

        public ViewHolder(View itemView) {
            super(itemView);
            txtSaleType = (TextView) itemView.findViewById(R.id.txt_sale_type);
            iviewLogo = (RoundImageView) itemView.findViewById(R.id.iview_logo);
            txtShopName = (TextView) itemView.findViewById(R.id.txt_shop_name);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            txtJiaoqiTime = (TextView) itemView.findViewById(R.id.txt_jiaoqi_time);
            llayoutJiaoqishijian = (LinearLayout) itemView.findViewById(R.id.llayout_jiaoqishijian);
            saleVolume = (TextView) itemView.findViewById(R.id.sale_volume);
            collete = (TextView) itemView.findViewById(R.id.collete);
            stoken = (TextView) itemView.findViewById(R.id.stoken);
            llayoutTotal = (LinearLayout) itemView.findViewById(R.id.llayout_total);
            txtFailReason = (TextView) itemView.findViewById(R.id.txt_fail_reason);
            txtApplyTime = (TextView) itemView.findViewById(R.id.txt_apply_time);
            txtChange = (TextView) itemView.findViewById(R.id.txt_change);
            txtMixed = (TextView) itemView.findViewById(R.id.txt_mixed);
        }
    }

    /**
     * Drops the item and rebinds all rows so the captured positions shift. The position must be
     * inside the list, or List.remove throws IndexOutOfBoundsException.
     */
    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's own list instance, so later remove calls change that same list.
     */
    public void notifyDataChange(List<GoodsList> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public interface CommodityManagerAdapterClickLisenter {
        void clickChange(int position);

        void shangjia(int position);

        void xiajia(int position);
    }

    public void setClickLisenter(CommodityManagerAdapterClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }


}
