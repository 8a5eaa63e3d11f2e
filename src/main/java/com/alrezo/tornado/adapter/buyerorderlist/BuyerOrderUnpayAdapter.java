/*
 * Turns a list of unpaid order records into RecyclerView rows and sends taps back to a
 * caller-supplied ClickLisenter. The caller passes the data through notifyDataChange and registers
 * callbacks through setClickLisenter. onCreateViewHolder inflates each row and keeps the parent's
 * Context, which onBindViewHolder later uses for Glide image loads and a dialog. onBindViewHolder
 * fills in the price, count, shop and goods details, then shows one set of pay buttons depending
 * on whether the sale type is presale (2) or not. Each tap passes the row position to the
 * listener.
 */
package com.alrezo.tornado.adapter.buyerorderlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.utils.Anticlockwise;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are rebuilt entirely from the list on every bind. The adapter keeps no per-row state apart
 * from what it writes into the recycled views.
 */
@Deprecated
public class BuyerOrderUnpayAdapter extends RecyclerView.Adapter<BuyerOrderUnpayAdapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until the first notifyDataChange call replaces this
     * list.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();

    /**
     * Set in onCreateViewHolder and read during binding. RecyclerView always creates a holder
     * before binding it, so the field is set before any Glide load or dialog needs it.
     */
    private Context context;

    /**
     * May stay null. Every click handler checks it, so taps made before setClickLisenter is called
     * do nothing.
     */
    private ClickLisenter clickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();

        // The parent is passed so the row's layout params resolve against the RecyclerView, but
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_unpay_item,parent,false);

        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        //商品总数
        holder.cmdPrice.setText("¥"+ StringUtils.doubleToString(datasList.get(position).getTotalMoney()+datasList.get(position).getMergeFreightPrice(),2));
        // The total above adds merged freight to the goods total, so 200 + 10 shows as 210. This
        // note repeats the 10 and is hidden when freight is 0 or less.
        holder.mTextViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(datasList.get(position).getMergeFreightPrice(), 2) + "）");
        holder.mTextViewFreight.setVisibility(datasList.get(position).getMergeFreightPrice() > 0 ? View.VISIBLE : View.GONE);
        // Default label for orders that are not presale. The presale branch below overwrites both
        // this text and the price.
        holder.cmdNumbers.setText("共"+ datasList.get(position).getDigit()+"件商品  需付款");

        //交易类型
        if(datasList.get(position).getSaleType() == 1){
            // Sale types 1 to 4 each pick a badge drawable. Any other value sets none, so the
            // badge keeps whatever background the recycled view last had.
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if(datasList.get(position).getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);

            // A ratio of 100 means the whole price is due now. Any other ratio is labelled as a
            // deposit.
            if(datasList.get(position).getYuShouYuFuKuan() == 100){
                holder.cmdNumbers.setText("共" + datasList.get(position).getDigit() + "件商品  应付全款");
            } else {
                holder.cmdNumbers.setText("共" + datasList.get(position).getDigit() + "件商品  应付订金");
            }
            // For presale, the price is the goods total times the ratio read as a percentage, plus
            // freight. With total 200, ratio 30 and freight 10: 200 * 30 / 100 + 10 = 70. With
            // ratio 100 the result equals the ordinary total, 210.
            holder.cmdPrice.setText("¥"+ StringUtils.doubleToString(datasList.get(position).getTotalMoney() * datasList.get(position).getYuShouYuFuKuan() / 100.00 + datasList.get(position).getMergeFreightPrice(),2));
        } else if(datasList.get(position).getSaleType() == 3){
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if(datasList.get(position).getSaleType() == 4){
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }

        //商铺图标
        Glide.with(context).load(datasList.get(position).getShopLogo()).into(holder.iviewShopIcon);
        //商铺名称
        holder.txtShopName.setText(datasList.get(position).getShopName());
        //商品图标
        Glide.with(context).load(datasList.get(position).getSpecificationImg()).into(holder.iviewGoodIcon);
        //商品规格
        if(!TextUtils.isEmpty(datasList.get(position).getSpecificationDescribe())){
            // If the specification text is empty the view is cleared, so a recycled row does not
            // show the previous order's specification.
            holder.mTextViewSpecificationInfo.setText(datasList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }
        //商品名称
        holder.txtGoodName.setText(datasList.get(position).getGoodsName());
        //订单编号
        holder.txtOrderNumbers.setText("订单编号:"+datasList.get(position).getOrderNo());
        //商品单价
        holder.txtUnitPrice.setText("¥"+StringUtils.doubleToString(datasList.get(position).getDiscountPrice(), 2));
        //商品数量
        holder.txtGoodDigit.setText("x"+datasList.get(position).getDigit());
        //下单时间
        holder.mTextViewOrderTime.setText("下单时间"+ datasList.get(position).getCreatetime());
        // Every row gets the same fixed state text, whatever its sale type.
        holder.txtOrderState.setText("待付款");
        // Presale rows hide the single pay button and show the balance button, plus the deposit
        // button unless the full price is already due. All other rows show only the pay button.
        // Both branches set the visibility of all four buttons, so a recycled row never keeps
        // another order's buttons.
        if (datasList.get(position).getSaleType() == 2) {
            holder.txtPayMoney.setVisibility(View.GONE);
            holder.txtWaitSureOrder.setVisibility(View.GONE);
            holder.txtPayPreSaleFull.setVisibility(View.VISIBLE);
            if (datasList.get(position).getYuShouYuFuKuan() == 100) {
                holder.txtPayDeposit.setVisibility(View.GONE);
            } else {
                holder.txtPayDeposit.setVisibility(View.VISIBLE);
            }
        } else {
            holder.txtOrderState.setText("待付款");
            holder.txtWaitSureOrder.setVisibility(View.GONE);
            holder.txtPayDeposit.setVisibility(View.GONE);
            holder.txtPayPreSaleFull.setVisibility(View.GONE);
            holder.txtPayMoney.setVisibility(View.VISIBLE);
        }
        // This button only opens an explanatory dialog built from the stored Context and never
        // calls the listener.
        holder.txtWaitSureOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(context)
                        .autoDismiss(true)
                        .content("预售商品需卖家确认订单后才可付款")
                        .positiveText("明白")
                        .show();
            }
        });
        //跳转商铺
        holder.llayoutShopItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler passes the position captured when this row was bound. It is not
                // looked up again at tap time.
                if (clickLisenter != null){
                    clickLisenter.clickShop(position);
                }
            }
        });

        //跳转详情
        holder.llayoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickLisenter != null){
                    clickLisenter.clickItem(position);
                }
            }
        });

        //取消订单
        holder.txtCancleOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickLisenter != null){
                    clickLisenter.clickCancleOrder(position);
                }
            }
        });

        //立即支付
        holder.txtPayMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickLisenter != null){
                    // The plain pay button reports clickPayInfull. Presale rows use the deposit
                    // and balance callbacks below instead.
                    clickLisenter.clickPayInfull(position);
                }
            }
        });

        //支付定金
        holder.txtPayDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickLisenter != null){
                    clickLisenter.clickPaySubscription(position);
                }
            }
        });

        //支付预售商品尾款
        holder.txtPayPreSaleFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null){
                    clickLisenter.onPayPreSaleFull(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the size of the list given to notifyDataChange, so that list must not be null.
        return datasList.size();
    }

    public void notifyDataChange(List<OrderListContentDataModel> datas){

        // The caller's list reference is kept as given; nothing is copied into the initial empty
        // list. notifyDataSetChanged then makes every visible row rebind from it.
        this.datasList = datas;

        notifyDataSetChanged();
    }


    /**
     * Looks up a row's child views once when the row is inflated, so binding never has to search
     * the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        RoundImageView iviewGoodIcon;
        ImageView iviewShopIcon;
        TextView txtShopName;
        TextView txtOrderState;
        TextView txtGoodName;
        TextView txtSaleType;
        TextView mTextViewSpecificationInfo;
        TextView txtUnitPrice;
        TextView txtGoodDigit;
        TextView txtOrderNumbers;
        TextView cmdNumbers;
        TextView cmdPrice;
        TextView mTextViewFreight;
        TextView txtCancleOrder;
        TextView txtPayMoney;
        TextView txtPayDeposit;
        TextView txtPayPreSaleFull;
        TextView txtWaitSureOrder;
        Anticlockwise chronometer;
        LinearLayout mLinearLayoutCountdown;
        TextView mTextViewOrderTime;
        LinearLayout llayoutShopItem;
        LinearLayout llayoutJumpToDetail;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Each id must exist in adapter_unpay_item. A missing id leaves its field null, and
            // binding fails when that field is used.
            iviewShopIcon = (ImageView)itemView.findViewById(R.id.iview_shop_icon);
            txtShopName = itemView.findViewById(R.id.txt_shop_name);
            llayoutShopItem = itemView.findViewById(R.id.llayout_shop_item);
            txtOrderState = itemView.findViewById(R.id.txt_order_state);
            iviewGoodIcon = (RoundImageView)itemView.findViewById(R.id.iview_good_icon);
            txtGoodName = itemView.findViewById(R.id.txt_good_name);
            txtSaleType = itemView.findViewById(R.id.txt_sale_type);
            mTextViewSpecificationInfo = itemView.findViewById(R.id.text_view_specification_info);
            txtOrderNumbers = itemView.findViewById(R.id.txt_order_numbers);
            mTextViewOrderTime = itemView.findViewById(R.id.txt_order_time);
            txtUnitPrice = itemView.findViewById(R.id.txt_unit_price);
            txtGoodDigit = itemView.findViewById(R.id.txt_good_digit);
            chronometer = itemView.findViewById(R.id.chronometer);
            mLinearLayoutCountdown = itemView.findViewById(R.id.linear_layout_countdown);
            llayoutJumpToDetail = itemView.findViewById(R.id.llayout_jump_to_detail);
            cmdNumbers = itemView.findViewById(R.id.cmd_numbers);
            cmdPrice = itemView.findViewById(R.id.cmd_price);
            mTextViewFreight = itemView.findViewById(R.id.text_view_freight);
            txtWaitSureOrder = itemView.findViewById(R.id.txt_wait_sure_order);
            txtCancleOrder = itemView.findViewById(R.id.txt_cancle_order);
            txtPayMoney = itemView.findViewById(R.id.txt_pay_money);
            txtPayDeposit = itemView.findViewById(R.id.txt_pay_deposit);
            txtPayPreSaleFull = itemView.findViewById(R.id.txt_pay_pre_sale_full);
        }
    }

    /**
     * 点击事件回调
     */
    public interface ClickLisenter {
        //跳转商铺
        void clickShop(int position);

        //跳转商品详情
        void clickItem(int position);

        //取消订单
        void clickCancleOrder(int position);

        //立即支付
        void clickPayInfull(int position);

        //支付定金
        void clickPaySubscription(int position);

        //支付预售订单尾款
        void onPayPreSaleFull(int position);

        //获取刷新时间
        long onGetRefreshDate();
    }

    /**
     * Handlers read this field when tapped rather than when bound, so a new listener also applies
     * to rows that were bound earlier.
     */
    public void setClickLisenter(ClickLisenter clickLisenter){

        this.clickLisenter = clickLisenter;
    }
}
