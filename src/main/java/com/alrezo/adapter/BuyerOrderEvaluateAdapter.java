/*
 * Shows order rows in a RecyclerView, one inflated adapter_unevaluate_item row for each
 * OrderListContentDataModel, with an evaluate or follow-up evaluate button chosen from each
 * order's state. The caller supplies rows through notifyDataChange and, optionally, a
 * ClickLisenter through setClickLisenter. onCreateViewHolder inflates a row and binds its widgets
 * through MyViewHolder. onBindViewHolder then fills those widgets from the model at that position
 * and wires five click targets to the listener. The clicks report only the bound position, plus
 * the More view for one of them, so the caller looks up the model in its own list.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.OrderStateStringUtil;
import com.alrezo.utils.StringUtils;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class BuyerOrderEvaluateAdapter extends RecyclerView.Adapter<BuyerOrderEvaluateAdapter.MyViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used by Glide during binding; RecyclerView
     * creates a holder before it binds one, so this is set by the time it is read.
     */
    private Context         context;
    /**
     * Starts empty, so getItemCount returns 0 until notifyDataChange supplies a list.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    /**
     * May stay null; every click handler checks for null, so clicks do nothing until
     * setClickLisenter is called.
     */
    private ClickLisenter   clickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Passing parent with attachToRoot false applies the row's layout params from parent while
        // leaving the actual adding of the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_unevaluate_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //订单状态
        holder.txtOrderState.setText(OrderStateStringUtil.getOrderStateString(datasList.get(position).getCompleteState()));
        //评价状态判断（立即评价或者立即追评）
        if(datasList.get(position).getCompleteState() ==91){//代评价
            holder.txtEvaluate.setVisibility(View.VISIBLE);
            holder.txtEvaluate.setText("立即评价");
        }else if(datasList.get(position).getCompleteState() == 90){//代追评
            holder.txtEvaluate.setVisibility(View.VISIBLE);
            holder.txtEvaluate.setText("立即追评");
        }else if(datasList.get(position).getCompleteState() ==94){//已评价
            holder.txtEvaluate.setVisibility(View.GONE);
        }
        //商品的销售类型
        if(datasList.get(position).getSaleType()==1){//立即购买
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        }else if(datasList.get(position).getSaleType()==2){//预售类型
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
        }else if(datasList.get(position).getSaleType()==3){//拼团类型
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        }else if(datasList.get(position).getSaleType()==4){//活动类型
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }
        // Glide loads the shop logo asynchronously into the icon, using the context stored when
        // the view was created.
        Glide.with(context).load(datasList.get(position).getShopLogo()).into(holder.iviewShopIcon);
        holder.txtShopName.setText(datasList.get(position).getShopName());
        //加载商品头像（规格中的头像优选显示，没有的话默认显示商品头像）
        if(!TextUtils.isEmpty(datasList.get(position).getSpecificationImg())){
            Glide.with(context).load(datasList.get(position).getSpecificationImg()).into(holder.iviewGoodIcon);
        }else{
            Glide.with(context).load(datasList.get(position).getGoodsImg()).into(holder.iviewGoodIcon);
        }
        // When the specification text is empty, the row's specification text is cleared.
        if(!TextUtils.isEmpty(datasList.get(position).getSpecificationDescribe())){//如果商品型号不为空，则显示
            holder.mTextViewSpecificationInfo.setText(datasList.get(position).getSpecificationDescribe());
        }else{
            // Clearing the text explicitly stops a recycled holder from still showing the previous
            // row's specification.
            holder.mTextViewSpecificationInfo.setText("");
        }
        holder.txtGoodName.setText(datasList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号:"+datasList.get(position).getOrderNo());
        holder.txtUnitPrice.setText(StringUtils.doubletostring(datasList.get(position).getDiscountPrice(),2));
        // With a quantity of 3, this label reads x3 and the summary below reads 共3件商品  合计.
        holder.txtGoodDigit.setText("x"+datasList.get(position).getDigit());
        holder.cmdNumbers.setText("共"+datasList.get(position).getDigit()+"件商品  合计");
        holder.cmdPrice.setText(StringUtils.doubletostring(datasList.get(position).getTotalMoney(),2));

        // Each listener captures the position passed to this bind call, so a click reports the
        // index the row had when it was last bound.
        holder.llayoutShopItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickLisenter != null){
                    clickLisenter.clickShop(position);
                }
            }
        });
        holder.llayoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickLisenter != null){
                    clickLisenter.clickItem(position);
                }
            }
        });
        // This is the only callback that passes a view as well as the position, namely the txtMore
        // label that was clicked.
        holder.txtMore.setOnClickListener(new View.OnClickListener() { /// 更多 ...
            @Override
            public void onClick(View view) {
                if(clickLisenter != null){
                    clickLisenter.clickmore(holder.txtMore, position);
                }
            }
        });
        holder.txtBuyAgain.setOnClickListener(new View.OnClickListener() {  /// 再次购买
            @Override
            public void onClick(View view) {
                if(clickLisenter != null){
                    clickLisenter.clickBuyagain(position);
                }
            }
        });
        holder.txtEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickLisenter != null){
                    clickLisenter.clickEvaluate(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the current list's size on each call.
        return datasList.size();
    }

    /**
     * Stores the caller's list object itself, not a copy, and then redraws all rows, so later
     * changes the caller makes to that list affect the rows that are bound next.
     */
    public void notifyDataChange(List<OrderListContentDataModel> datasList){
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife fills the annotated fields from the row view inside the constructor, so they are
     * set before onBindViewHolder uses them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iview_shop_icon)
        ImageView iviewShopIcon;
        @BindView(R.id.txt_shop_name)
        TextView txtShopName;
        @BindView(R.id.llayout_shop_item)
        LinearLayout llayoutShopItem;
        @BindView(R.id.txt_sale_type)
        TextView txtSaleType;
        @BindView(R.id.iview_good_icon)
        RoundImageView iviewGoodIcon;
        @BindView(R.id.txt_good_name)
        TextView txtGoodName;
        @BindView(R.id.txt_order_numbers)
        TextView txtOrderNumbers;
        @BindView(R.id.txt_unit_price)
        TextView txtUnitPrice;
        @BindView(R.id.txt_jiaoqi_countdown)
        TextView txtJiaoqiCountdown;
        @BindView(R.id.llayout_jump_to_detail)
        LinearLayout llayoutJumpToDetail;
        @BindView(R.id.txt_good_digit)
        TextView txtGoodDigit;
        @BindView(R.id.cmd_numbers)
        TextView cmdNumbers;
        @BindView(R.id.cmd_price)
        TextView cmdPrice;
        @BindView(R.id.cmd_postage)
        TextView cmdPostage;
        @BindView(R.id.txt_more)
        TextView txtMore;
        @BindView(R.id.txt_buy_again)
        TextView txtBuyAgain;
        @BindView(R.id.txt_evaluate)
        TextView txtEvaluate;
        @BindView(R.id.txt_order_state)
        TextView txtOrderState;
        @BindView(R.id.text_view_specification_info) // 型号
        TextView mTextViewSpecificationInfo;

        public MyViewHolder(View view) {
            super(view);
            // Throws if any annotated id is missing from the inflated row or if a found view has a
            // different type than its field.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns all row clicks off, since each handler
     * checks for null.
     */
    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    /**
     * Every callback receives the adapter position, which the caller maps back to the list it gave
     * to notifyDataChange.
     */
    public interface ClickLisenter{
        void clickShop(int position);
        void clickItem(int position);
        void clickmore(TextView textView, int position);
        void clickBuyagain(int position);
        void clickEvaluate(int position);
    }
}
