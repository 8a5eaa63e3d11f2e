/*
 * Lists goods in a RecyclerView and lets several of them be picked for xiajia through per-row
 * checkboxes. The soldOut flag on each GoodsList item holds its checkbox state. showCanSoldout
 * sets every flag and shows the boxes, showCanNotSoldout clears them and hides the boxes, and the
 * checkbox listener writes user changes back into the item. getCheckDatas reads those flags to
 * build a comma-separated id string. Row buttons report the goods id and position to a
 * ClickLisenter that may be null, and each handler checks it before calling.
 */
package com.alrezo.adapter;

import android.content.Context;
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

/**
 * 功能描述：商铺管理adapter 中 在售的adapter
 */
@Deprecated
public class CommodityManagerOnSaleAdapter extends RecyclerView.Adapter<CommodityManagerOnSaleAdapter.MyViewHolder> {
    /**
     * notifyDataChangeUncheck replaces this with the caller's own list, and getDatasList returns
     * that same object.
     */
    private List<GoodsList> list = new ArrayList<>();
    /**
     * Read on every bind, so a change only shows after notifyDataSetChanged.
     */
    private boolean isShowSoldout;//是否显示批量下架 复选框
    private ClickLisenter clickLisenter;
    /**
     * Set in onCreateViewHolder and used by Glide when binding.
     */
    private Context mContext;

    @Override
    public CommodityManagerOnSaleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.commoditymanageronsaleadapter_item, parent, false);
        CommodityManagerOnSaleAdapter.MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // This item drives the whole row; the click handlers below capture this position.
        final GoodsList content = list.get(position);

        // Visibility is set on every bind because holders are reused across rows.
        if (isShowSoldout) {
            holder.cboxIsSoldout.setVisibility(View.VISIBLE);
        } else {
            holder.cboxIsSoldout.setVisibility(View.GONE);
        }

        holder.cboxIsSoldout.setOnCheckedChangeListener(null);//避免复用时旧监听修改其他条目
        if (list.get(position).isSoldOut()) {
            holder.cboxIsSoldout.setChecked(true);//checkbox状态设置
        } else {
            holder.cboxIsSoldout.setChecked(false);
        }

        // Attached only after setChecked so the programmatic check does not fire it. User taps
        // then store the new state in the item's soldOut flag, which getCheckDatas reads.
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

        // Hidden by default and shown only for sale type 2, so a reused holder does not keep the
        // date row from an earlier item.
        holder.llayoutJiaoqishijian.setVisibility(View.GONE);
        // Sale types 1 to 4 pick a badge background; any other value leaves the background the
        // holder had before.
        if (content.getSaleType() == 1) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);//在售
        } else if (content.getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);//预售
            holder.llayoutJiaoqishijian.setVisibility(View.VISIBLE);//预售时，显示交期时间
            holder.txtJiaoqiTime.setText(content.getYuShouJiaoQiDate());
        } else if (content.getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);//团购
        } else if (content.getSaleType() == 4) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);//活动
        }

        // Only the discount price is shown: 30 gives ¥30.
        holder.txtPrice.setText("¥" + content.getDiscountPrice());
        holder.txtApplyTime.setText("申请日期: " + content.getCreatetime());
        // Concatenating with an empty string turns each count into a String for setText.
        holder.saleVolume.setText("" + content.getXiaoLiang());
        holder.collete.setText("" + content.getShouCang());
        holder.stoken.setText("" + content.getGoodsStock());

        holder.txtChange.setOnClickListener(new View.OnClickListener() {//去修改商品
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickChange(list.get(position).getGoodsID(), position);
                }
            }

        });

        holder.txtSoldout.setOnClickListener(new View.OnClickListener() {//商品下架 功能
            @Override
            public void onClick(View v) {
                // A tap on an item whose getState is not 1 does nothing; state is read from the
                // item captured at bind time.
                if (clickLisenter != null) {
                    if (content.getState() == 1) {//仅状态为1时可下架
                        clickLisenter.xiajia(list.get(position).getGoodsID(), position);
                    }
                }
            }
        });

        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {//整条item 点击事件
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickitem(list.get(position).getGoodsID(), position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts the current list, so it is 0 until data arrives.
        return list.size();
    }

    /**
     * Replaces the data, then leaves multi-select mode: all soldOut flags in the new list are
     * cleared, the boxes are hidden and the list is redrawn.
     */
    public void notifyDataChangeUncheck(List<GoodsList> list) {
        this.list = list;
        showCanNotSoldout();
    }

    public List<GoodsList> getDatasList() {
        return list;
    }

    /**
     * Builds the ids of checked items in reverse list order. With ids 5, 7 and 9 and items 5 and 9
     * checked, the loop gives "5," then "9,5,", and the trailing comma is cut to leave "9,5". With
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
            strCheckDatas = strCheckDatas.substring(0, strCheckDatas.length() - 1);//去除最后的逗号
        }
        // Logged on every call, including when the result is empty.
        LLog.d("strCheckDatasss", "将要下架的商品：" + strCheckDatas);
        return strCheckDatas;
    }


    /**
     * Every item starts checked, so a batch action with no user changes covers the whole list.
     */
    public void showCanSoldout() {//显示复选框并全部勾选
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSoldOut(true);
            }
        }
        // Set even when the list is empty or null; the redraw then shows the checkbox on every
        // bound row.
        isShowSoldout = true;
        notifyDataSetChanged();
    }

    /**
     * Counterpart of showCanSoldout; notifyDataChangeUncheck also ends here.
     */
    public void showCanNotSoldout() {//隐藏复选框并取消全部勾选
        if (list != null && list.size() > 0) {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSoldOut(false);
                }
            }
        }
        // Hides the boxes on the next redraw; the flags are already cleared, so getCheckDatas now
        // returns an empty string.
        isShowSoldout = false;
        notifyDataSetChanged();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }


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
        @BindView(R.id.cbox_is_soldout)
        CheckBox cboxIsSoldout;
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
        @BindView(R.id.txt_soldout)
        TextView txtSoldout;
        @BindView(R.id.llayout_item)
        LinearLayout llayoutItem;

        /**
         * ButterKnife fills all fifteen fields here; a missing id in
         * commoditymanageronsaleadapter_item throws at this point.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Every callback passes the goods id along with the position, so the host need not look the
     * item up itself.
     */
    public interface ClickLisenter {//item 中 按钮点击事件回调
        void xiajia(int goodId, int position);
        void clickChange(int goodId, int position);
        void clickitem(int goodId, int position);
    }
}
