/*
 * Recycler adapter for on-sale goods rows with an optional batch selection mode. Each GoodsList
 * item's sold-out flag doubles as its row's checkbox state, and isShowSoldout decides whether the
 * checkboxes are visible. Callers load data through notifyDataChangeUncheck and switch selection
 * on and off with showCanSoldout and showCanNotSoldout. They read the chosen goods IDs back from
 * getCheckDatas as one comma-joined string. Row, edit and off-shelf taps are forwarded to the
 * ClickLisenter with the goods ID and position.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GoodsList;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

//已弃用

@Deprecated
public class CommodityManagerOnSaleAdapter extends RecyclerView.Adapter<CommodityManagerOnSaleAdapter.MyViewHolder> {
    /**
     * Becomes the caller's own list once notifyDataChangeUncheck runs; the adapter writes its
     * items' sold-out flags in place.
     */
    private List<GoodsList> list = new ArrayList<>();
    /**
     * When false the checkboxes are hidden, but their checked state is still bound from the flags.
     */
    private boolean isShowSoldout;
    /**
     * Captured in onCreateViewHolder so that binding can load images; it is set once the first
     * holder has been created.
     */
    private Context mContext;

    public CommodityManagerOnSaleAdapter() {

    }

    /**
     * Inflates the row without attaching it, because RecyclerView attaches rows itself.
     */
    public CommodityManagerOnSaleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.commoditymanageronsaleadapter_item, parent, false);
        CommodityManagerOnSaleAdapter.MyViewHolder holder = new CommodityManagerOnSaleAdapter.MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(CommodityManagerOnSaleAdapter.MyViewHolder holder, final int position) {
        final GoodsList content = list.get(position);
        if (isShowSoldout) {
            holder.cboxIsSoldout.setVisibility(View.VISIBLE);
        } else {
            holder.cboxIsSoldout.setVisibility(View.GONE);
        }
        // setChecked fires the current listener. A recycled holder's old listener would therefore
        // write this item's state into the item it was bound to before, so the listener is removed
        // first.
        holder.cboxIsSoldout.setOnCheckedChangeListener(null);
        if (list.get(position).isSoldOut()) {
            holder.cboxIsSoldout.setChecked(true);
        } else {
            holder.cboxIsSoldout.setChecked(false);
        }
        // Ticking or unticking writes straight into the item's sold-out flag, which getCheckDatas
        // reads later.
        holder.cboxIsSoldout.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.get(position).setSoldOut(true);
                } else {
                    list.get(position).setSoldOut(false);
                }
            }
        });
        Glide.with(mContext).load(list.get(position).getGoodsImg()).into(holder.iviewLogo);
        holder.txtShopName.setText(list.get(position).getGoodsName());
        // Hidden first so that a recycled pre-sale row does not keep its delivery-date row; only
        // sale type 2 shows it again with the item's date.
        holder.llayoutJiaoqishijian.setVisibility(View.GONE);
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
        holder.txtPrice.setText("¥" + content.getDiscountPrice());
        holder.txtApplyTime.setText("申请日期: " + content.getCreatetime());
        holder.saleVolume.setText("" + content.getXiaoLiang());
        holder.collete.setText("" + content.getShouCang());
        holder.stoken.setText("" + content.getGoodsStock());

        holder.txtChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickLisenter != null) {
                    clickLisenter.clickChange(list.get(position).getGoodsID(), position);
                }
            }
        });

        holder.txtSoldout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The off-shelf callback fires only for items in state 1; for any other state the
                // tap does nothing.
                if (clickLisenter != null && content.getState() == 1) {
                    clickLisenter.xiajia(list.get(position).getGoodsID(), position);
                }
            }
        });

        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickitem(list.get(position).getGoodsID(), position);
                }
            }
        });
    }

    /**
     * Looks up every row view once, in the constructor, so that binding makes no findViewById
     * calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtSaleType;
        RoundImageView iviewLogo;
        TextView txtShopName;
        TextView txtPrice;
        TextView txtJiaoqiTime;
        LinearLayout llayoutJiaoqishijian;
        CheckBox cboxIsSoldout;
        TextView saleVolume;
        TextView collete;
        TextView stoken;
        LinearLayout llayoutTotal;
        TextView txtApplyTime;
        TextView txtChange;
        TextView txtSoldout;
        LinearLayout llayoutItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtSaleType = (TextView) itemView.findViewById(R.id.txt_sale_type);
            iviewLogo = (RoundImageView) itemView.findViewById(R.id.iview_logo);
            txtShopName = (TextView) itemView.findViewById(R.id.txt_shop_name);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            txtJiaoqiTime = (TextView) itemView.findViewById(R.id.txt_jiaoqi_time);
            llayoutJiaoqishijian = (LinearLayout) itemView.findViewById(R.id.llayout_jiaoqishijian);
            cboxIsSoldout = (CheckBox) itemView.findViewById(R.id.cbox_is_soldout);
            saleVolume = (TextView) itemView.findViewById(R.id.sale_volume);
            collete = (TextView) itemView.findViewById(R.id.collete);
            stoken = (TextView) itemView.findViewById(R.id.stoken);
            llayoutTotal = (LinearLayout) itemView.findViewById(R.id.llayout_total);
            txtApplyTime = (TextView) itemView.findViewById(R.id.txt_apply_time);
            txtChange = (TextView) itemView.findViewById(R.id.txt_change);
            txtSoldout = (TextView) itemView.findViewById(R.id.txt_soldout);
            llayoutItem = (LinearLayout) itemView.findViewById(R.id.llayout_item);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Takes the given list by reference, then clears every sold-out flag and hides the checkboxes,
     * so each load starts with nothing selected and all rows redrawn.
     */
    public void notifyDataChangeUncheck(List<GoodsList> list) {
        this.list = list;
        showCanNotSoldout();
    }

    /**
     * Returns the live list, so the caller's changes to it show up in later bindings.
     */
    public List<GoodsList> getDatasList() {
        return list;
    }

    /**
     * Prepends the ID of each checked item, then strips the trailing comma. With items 0 and 2
     * checked and IDs 7 and 9, the loop builds 7, and then 9,7, and the result is 9,7. With
     * nothing checked it returns an empty string.
     */
    public String getCheckDatas() {
        String strCheckDatas = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSoldOut()) {
                strCheckDatas = list.get(i).getGoodsID() + "," + strCheckDatas;
            }
        }
        if (strCheckDatas.length() > 0) {
            strCheckDatas = strCheckDatas.substring(0, strCheckDatas.length() - 1);
        }
        LLog.d("strCheckDatasss", "将要下架的商品：" + strCheckDatas);
        return strCheckDatas;
    }

    /**
     * Enters selection mode with every item preselected and redraws all rows.
     */
    public void showCanSoldout() {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSoldOut(true);
            }
        }
        this.isShowSoldout = true;
        notifyDataSetChanged();
    }

    /**
     * Leaves selection mode with every flag cleared; with an empty or null list, only the
     * visibility flag changes before the redraw.
     */
    public void showCanNotSoldout() {
        if (list != null && list.size() > 0) {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSoldOut(false);
                }
            }
        }
        this.isShowSoldout = false;
        notifyDataSetChanged();
    }

    private ClickLisenter clickLisenter;

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    /**
     * Receives row actions; each method gets the goods ID and the position that was captured when
     * the row was bound.
     */
    public interface ClickLisenter {
        void clickitem(int goodsID, int position);

        void clickChange(int goodsID, int position);

        void xiajia(int goodsID, int position);//下架
    }
}
