/*
 * Feeds a RecyclerView with GoodsList entries for the sold-out goods list, and keeps a per-entry
 * putaway selection flag in the entries. Binding happens directly in onBindViewHolder, which syncs
 * the checkbox with the entry's flag, picks a sale-type background and fills in the figures.
 * notifyDataChangeUncheck swaps in a new list and clears every flag; showCanPutaway sets all flags
 * and shows the checkboxes; getCheckDatas collects the flagged goods ids. Change and putaway taps
 * reach the ClickLisenter only for entries whose state is 3.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.GoodsList;
import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CommodityManagerSoldOutAdapter extends RecyclerView.Adapter<CommodityManagerSoldOutAdapter.MyViewHolder> {

    private List<GoodsList> list = new ArrayList<>();
    private Context mContext;
    /**
     * Controls checkbox visibility on each bind; showCanPutaway sets it and showCanNotPutaway
     * clears it.
     */
    private boolean isShowSoldout;
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for Glide loads during binding.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.commoditymanagersoldoutadapter_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final GoodsList content = list.get(position);
        if (isShowSoldout) {
            holder.cboxIsPutaway.setVisibility(View.VISIBLE);
        } else {
            holder.cboxIsPutaway.setVisibility(View.GONE);
        }

        // Detaching the old listener first stops the setChecked below from writing this row's
        // state into the entry a recycled holder last showed.
        holder.cboxIsPutaway.setOnCheckedChangeListener(null);
        if (list.get(position).isPutaway()) {
            holder.cboxIsPutaway.setChecked(true);
        }else {
            holder.cboxIsPutaway.setChecked(false);
        }

        // Captures the position and writes each toggle into that entry's putaway flag; no redraw
        // follows.
        holder.cboxIsPutaway.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    list.get(position).setPutaway(true);
                }else {
                    list.get(position).setPutaway(false);
                }
            }
        });
        Glide.with(mContext).load(list.get(position).getGoodsImg()).into(holder.iviewLogo);

        holder.txtShopName.setText(list.get(position).getGoodsName());

        // Hidden by default on every bind because holders are reused; only sale type 2 shows it,
        // together with the date text.
        holder.llayoutJiaoqishijian.setVisibility(View.GONE);
        // Sale types 1 to 4 each choose a background; any other value leaves whatever background
        // the recycled view already had.
        if (content.getSaleType() == 1) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        }else if (content.getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
            holder.llayoutJiaoqishijian.setVisibility(View.VISIBLE);
            holder.txtJiaoqiTime.setText(content.getYuShouJiaoQiDate());
        }else if (content.getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        }else if (content.getSaleType() == 4) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }

        holder.txtPrice.setText("¥" + content.getDiscountPrice());
        holder.txtApplyTime.setText("申请日期: " + content.getCreatetime());
        holder.saleVolume.setText(content.getXiaoLiang()+"");
        holder.collete.setText(content.getShouCang()+"");
        holder.stoken.setText(content.getGoodsStock()+"");

        holder.txtChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks act only when the entry's state is 3; otherwise the tap does nothing. The
                // listener is called without a null check, so setClickLisenter must run before any
                // tap.
                if (content.getState() == 3) {
                    clickLisenter.clickChange(list.get(position).getGoodsID(),position);
                }
            }
        });
        holder.txtPutaway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (content.getState() == 3) {
                    clickLisenter.shangjia(list.get(position).getGoodsID(),position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Keeps the given list itself, then resets all its putaway flags and hides the checkboxes
     * before redrawing.
     */
    public void notifyDataChangeUncheck(List<GoodsList> list) {
        this.list = list;
        showCanNotPutaway();
    }

    public interface ClickLisenter{
        void clickChange(int commodityId,int pos);
        void shangjia(int commodityId,int pos);
    }

    private ClickLisenter clickLisenter;

    public List<GoodsList> getDatasList() {
        return list;
    }

    /**
     * Prepends each flagged goods id with a comma, so ids 3 then 7 give "7,3," trimmed to "7,3".
     * With no flags the result is an empty string, which is also logged.
     */
    public String getCheckDatas() {
        String strCheckDatas = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isPutaway()) {
                strCheckDatas = list.get(i).getGoodsID()+"," + strCheckDatas;
            }
        }
        if (strCheckDatas.length() > 0) {
            strCheckDatas = strCheckDatas.substring(0,strCheckDatas.length() - 1);
        }
        LLog.d("strCheckDatasss","将要下架的商品：" + strCheckDatas);
        return strCheckDatas;
    }

    /**
     * 显示可以上架按钮
     */
    public void showCanPutaway() {
        // Selects every entry, so all rows open checked once the boxes appear.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setPutaway(true);
            }
        }
        isShowSoldout = true;
        notifyDataSetChanged();
    }

    /**
     * 隐藏可以上架按钮
     */
    public void showCanNotPutaway() {
        // Clears every flag, so getCheckDatas is empty until the user checks rows again.
        if (list != null && list.size() > 0) {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setPutaway(false);
                }
            }
        }
        isShowSoldout = false;
        notifyDataSetChanged();
    }


    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    /**
     * Plain holder: ButterKnife.bind fills its fields, and all binding logic lives in
     * onBindViewHolder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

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

        @BindView(R.id.cbox_is_putaway)
        CheckBox cboxIsPutaway;
        @BindView(R.id.sale_volume)
        TextView saleVolume;
        @BindView(R.id.collete)
        TextView collete;
        @BindView(R.id.stoken)
        TextView stoken;
        @BindView(R.id.llayout_total)
        LinearLayout llayoutTotal;
        @BindView(R.id.txt_apply_time)
        TextView txtApplyTime;
        @BindView(R.id.txt_change)
        TextView txtChange;
        @BindView(R.id.txt_putaway)
        TextView txtPutaway;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
