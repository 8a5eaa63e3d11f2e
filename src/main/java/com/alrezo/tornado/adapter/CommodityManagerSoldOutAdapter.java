/*
 * Binds a list of GoodsList items into rows that show an image, name, sale-type badge, price,
 * apply date, sales, favourites and stock, with a checkbox on each row for batch selection. Each
 * checkbox's state is kept in its item's putaway flag, not in the view, so scrolling and rebinding
 * restore it. showCanPutaway and showCanNotPutaway set every flag at once and switch whether the
 * checkboxes are visible, and getCheckDatas later reads those flags to build a comma-separated ID
 * string. Change and put-on-shelf taps go to the ClickLisenter with the goods ID and row position,
 * but only for items whose state equals 3.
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

/**
 * 已下架商品管理
 */
@Deprecated
public class CommodityManagerSoldOutAdapter extends RecyclerView.Adapter<CommodityManagerSoldOutAdapter.MyViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind uses it for Glide.
     */
    private Context mContext;
    /**
     * Replaced by reference in notifyDataChangeUncheck, and getDatasList returns this same
     * instance, so changes made on either side are seen by both.
     */
    private List<GoodsList> list = new ArrayList<>();
    /**
     * Decides checkbox visibility on every bind; only the two show methods change it, and each one
     * is followed by a full refresh.
     */
    private boolean isShowSoldout;//是否显示下架；
    /**
     * Must be set before a change or put-on-shelf tap can fire on an item with state 3, because
     * the tap handlers call it directly.
     */
    private ClickLisenter clickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.commoditymanagersoldoutadapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        GoodsList content = list.get(position);

        if (isShowSoldout) {//显示下架
            holder.cboxIsPutaway.setVisibility(View.VISIBLE);
        } else {//不显示下架
            holder.cboxIsPutaway.setVisibility(View.GONE);
        }
        // 复用的条目上旧监听不能因 setChecked 而改写别的位置
        holder.cboxIsPutaway.setOnCheckedChangeListener(null);
        // The checked state is restored from the model on each bind, so a recycled row shows its
        // own item's selection and not the previous one's.
        if (list.get(position).isPutaway()) {//选中状态
            holder.cboxIsPutaway.setChecked(true);
        } else {//没选中
            holder.cboxIsPutaway.setChecked(false);
        }
        //状态改变；
        holder.cboxIsPutaway.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.get(position).setPutaway(true);
                } else {
                    list.get(position).setPutaway(false);
                }
            }
        });
        Glide.with(mContext).load(list.get(position).getGoodsImg()).into(holder.iviewLogo);
        holder.txtShopName.setText(list.get(position).getGoodsName());
        // Hidden first because holders are reused; only sale type 2 turns the delivery-date row
        // back on for this item.
        holder.llayoutJiaoqishijian.setVisibility(View.GONE);
        if (content.getSaleType() == 1) {//1:在售  2：预售   3：团购4：活动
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
        holder.txtPrice.setText("¥" +  content.getDiscountPrice());
        holder.txtApplyTime.setText("申请日期: " + content.getCreatetime());
        holder.saleVolume.setText(content.getXiaoLiang() + "");//销量
        holder.collete.setText(content.getShouCang() + "");//收藏
        holder.stoken.setText(content.getGoodsStock() + "");//库存
        holder.txtChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does nothing unless the item captured at bind time has state 3.
                if (content.getState() == 3) {
                    clickLisenter.clickChange(list.get(position).getGoodsID(), position);
                }
            }
        });
        holder.txtPutaway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content.getState() == 3) {
                    clickLisenter.shangjia(list.get(position).getGoodsID(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtSaleType;//销售类型
        CheckBox cboxIsPutaway;
        RoundImageView iviewLogo;//商品头像
        TextView txtShopName;//商品名字
        LinearLayout llayoutJiaoqishijian;//交期布局
        TextView txtJiaoqiTime;//交期时间
        TextView txtPrice;//商品价格
        TextView txtApplyTime;
        LinearLayout llayoutTotal;//总与
        TextView txtChange;//变更信息
        TextView txtPutaway;//上架
        TextView saleVolume;//销量
        TextView collete;//收藏
        TextView stoken;//库存

        public MyViewHolder(View itemView) {
            super(itemView);
            txtSaleType = (TextView) itemView.findViewById(R.id.txt_sale_type);
            iviewLogo = (RoundImageView) itemView.findViewById(R.id.iview_logo);
            txtShopName = (TextView) itemView.findViewById(R.id.txt_shop_name);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            txtJiaoqiTime = (TextView) itemView.findViewById(R.id.txt_jiaoqi_time);
            llayoutJiaoqishijian = (LinearLayout) itemView.findViewById(R.id.llayout_jiaoqishijian);
            cboxIsPutaway = (CheckBox) itemView.findViewById(R.id.cbox_is_putaway);
            saleVolume = (TextView) itemView.findViewById(R.id.sale_volume);
            collete = (TextView) itemView.findViewById(R.id.collete);
            stoken = (TextView) itemView.findViewById(R.id.stoken);
            llayoutTotal = (LinearLayout) itemView.findViewById(R.id.llayout_total);
            txtApplyTime = (TextView) itemView.findViewById(R.id.txt_apply_time);
            txtChange = (TextView) itemView.findViewById(R.id.txt_change);
            txtPutaway = (TextView) itemView.findViewById(R.id.txt_putaway);
        }
    }

    /**
     * Takes the given list without copying it and runs showCanNotPutaway, so every new item starts
     * unticked, the checkboxes are hidden and the list is redrawn.
     */
    public void notifyDataChangeUncheck(List<GoodsList> lists) {
        list = lists;
        showCanNotPutaway();//下架部分的状态；
    }

    public List<GoodsList> getDatasList() {
        return list;
    }

    /**
     * 将要下架的商品id；
     */
    public String getCheckDatas() {
        // Each selected ID is put in front with a trailing comma, so IDs come out in reverse list
        // order; for example, selected IDs 5 then 9 give "5," and then "9,5,", which is trimmed
        // below to "9,5".
        String strCheckDatasss = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isPutaway()) {
                strCheckDatasss = list.get(i).getGoodsID() + "," + strCheckDatasss;
            }
        }
        // Drops the final trailing comma; with nothing selected the string stays empty and is
        // returned as it is.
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
        // Ticks every item, acting as select-all, and then shows the checkboxes.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setPutaway(true);
            }
        }
        isShowSoldout = true;
        notifyDataSetChanged();
    }

    /**
     * 关闭不能进行的状态；
     */
    public void showCanNotPutaway() {
        // Clears every tick and hides the checkboxes; a null or empty list skips the loop, but the
        // flag change and refresh still run.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setPutaway(false);
            }
        }
        isShowSoldout = false;

        notifyDataSetChanged();
    }

    /**
     * 设置变更信息
     */
    public interface ClickLisenter {
        void clickChange(int goodsID, int position);//变更

        void shangjia(int goodsID, int position);//上架
    }
    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }
}
