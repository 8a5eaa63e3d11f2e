/*
 * Shows orders from a list of OrderListContentDataModel as rows of selleradapter_finish_item in a
 * RecyclerView. Each row carries a completion-state label, a sale-type badge, order totals, goods
 * figures and an optional after-sale label. onCreateViewHolder stores the parent's Context, and
 * onBindViewHolder reads it for Glide and for the after-sale jump helper. The list is supplied in
 * one piece through notifyDataChange. Row taps go by position to the FinishClickLisenter
 * registered with setUnsendClickLisenter, while after-sale label taps open the seller after-sale
 * detail without going through that listener.
 */
package com.alrezo.tornado.adapter.sellerOrderList;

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
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.OrderStateConvert;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one order list, the Context of the last parent inflated into, and a single listener;
 * tapping a detail layout calls the listener without a check, so it must be registered first.
 */
@Deprecated
public class SellerOrderAdapter_Finish extends RecyclerView.Adapter<SellerOrderAdapter_Finish.MyViewHolder> {
    /**
     * An empty starting list keeps getItemCount at 0 until notifyDataChange supplies the caller's
     * own list object.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();
    /**
     * Only written by onCreateViewHolder; RecyclerView always creates a holder before binding it,
     * so binds see a set Context.
     */
    private Context context;
    private FinishClickLisenter finishClickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false so the RecyclerView, not the inflater, attaches the row, while the
        // parent still supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.selleradapter_finish_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The completion-state text is whatever OrderStateConvert.convertCompleteSate returns for
        // the order's completeState value.
        holder.txtOrderState.setText(OrderStateConvert.convertCompleteSate(dataList.get(position).getCompleteState()));
        // Badge drawable by sale type: 2 presale, 1 salenow, 3 salegroup, 4 saleactivity.
        if (dataList.get(position).getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
        } else if (dataList.get(position).getSaleType() == 1) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if (dataList.get(position).getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (dataList.get(position).getSaleType() == 4) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }
        // position is final and captured at bind time; the handler hands that value to the
        // listener.
        holder.layoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishClickLisenter.ItemClick(position);
            }
        });

        holder.mTextViewCountNumber.setText("共计" + dataList.get(position).getDigit() + "件商品  订单金额");
        // Goods total plus merged freight, e.g. 59.9 plus 10.0 passes 69.9 to
        // StringUtils.doubleToString with a second argument of 2.
        holder.mTextViewCountPrice.setText("¥" + StringUtils.doubleToString(dataList.get(position).getTotalMoney() + dataList.get(position).getMergeFreightPrice(), 2));
        holder.mTextViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(dataList.get(position).getMergeFreightPrice(), 2) + "）");
        // A freight of 0 or less sets GONE so the note leaves no gap; only a positive freight
        // shows it.
        holder.mTextViewFreight.setVisibility(dataList.get(position).getMergeFreightPrice() > 0 ? View.VISIBLE : View.GONE);

        holder.txtGoodName.setText(dataList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号: " + dataList.get(position).getOrderNo());
        holder.txtOrderTime.setText("收货时间: " + dataList.get(position).getShouHuoDatetime());
        holder.txtDigit.setText("x" + dataList.get(position).getDigit());
        // The price beside the quantity is the discount price, separate from the order amount.
        holder.txtPrice.setText("¥" + StringUtils.doubleToString(dataList.get(position).getDiscountPrice(), 2));
        // Adding an empty string makes each number a String, which picks setText(CharSequence)
        // instead of setText(int), the resource-id overload.
        holder.txtShouliang.setText(dataList.get(position).getSalesVolume() + "");
        holder.txtShoucang.setText(dataList.get(position).getShouCang() + "");
        holder.txtKucun.setText(dataList.get(position).getInventory() + "");

        Glide.with(context)
                .load(dataList.get(position).getSpecificationImg())
                .into(holder.iviewLogo);

        // An empty specification clears the previous text.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(dataList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }
        // Visible only for getIsAfterMake equal to 1 with a state outside 6, 12, 21 and 66; with
        // flag 1, state 66 hides the label and state 3 shows ShouhouTypeUtil's text for 3, while
        // flag 0 always hides it.
        if (dataList.get(position).getIsAfterMake() == 1
                && dataList.get(position).getShouHouState() != 6
                && dataList.get(position).getShouHouState() != 12
                && dataList.get(position).getShouHouState() != 21
                && dataList.get(position).getShouHouState() != 66) {
            holder.mTextViewSaleAfter.setVisibility(View.VISIBLE);
            holder.mTextViewSaleAfter.setText(ShouhouTypeUtil.getShouhouState(dataList.get(position).getShouHouState()));
        } else {
            holder.mTextViewSaleAfter.setVisibility(View.GONE);
        }

        // At click time the same test is run again on the current dataList, and only a passing row
        // builds a JumpToShouhouDetailUtil and jumps with the state and order number.
        holder.mTextViewSaleAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataList.get(position).getIsAfterMake() == 1
                        && dataList.get(position).getShouHouState() != 6
                        && dataList.get(position).getShouHouState() != 12
                        && dataList.get(position).getShouHouState() != 21
                        && dataList.get(position).getShouHouState() != 66) {
                    JumpToShouhouDetailUtil jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(context);
                    jumpToShouhouDetailUtil.JumpToSellerSHD(dataList.get(position).getShouHouState(), dataList.get(position).getOrderNo());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the current list, so notifyDataChange must not be given null.
        return dataList.size();
    }

    /**
     * 使用notifyDataSetChanged()进行刷新
     */
    public void notifyDataChange(List<OrderListContentDataModel> dataList) {
        // The caller's list is stored as is; changes the caller makes to it later appear only
        // after a rebind is triggered.
        this.dataList = dataList;
        // Forces a full rebind of visible rows without any per-item change information, so there
        // are no item animations.
        notifyDataSetChanged();
    }

    /**
     * Finds each child view once when a row is inflated, so a bind only assigns values; each cast
     * has to agree with selleradapter_finish_item or construction fails with ClassCastException.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iviewLogo;             // 商品图片Logo
        TextView txtGoodName;                 // 商品名称
        ImageView txtSaleType;                // 商品购买类型
        TextView mTextViewSpecificationInfo;
        TextView txtOrderNumbers;             // 订单编号
        TextView txtOrderTime;                // 确认收货时间

        TextView txtPrice;                    // 订单价格
        TextView txtDigit;                    // 订单数量
        LinearLayout layoutJumpToDetail;

        TextView mTextViewCountNumber, mTextViewCountPrice, mTextViewFreight;

        TextView txtShouliang;                // 商品销量
        TextView txtShoucang;                 // 商品收藏
        TextView txtKucun;                    // 商品库存
        TextView txtOrderState;               // 订单状态
        TextView mTextViewSaleAfter;

        public MyViewHolder(View itemView) {
            super(itemView);
            iviewLogo = (RoundImageView) itemView.findViewById(R.id.iview_logo);
            txtGoodName = (TextView) itemView.findViewById(R.id.txt_good_name);
            txtSaleType = (ImageView) itemView.findViewById(R.id.txt_sale_type);
            mTextViewSpecificationInfo = (TextView) itemView.findViewById(R.id.text_view_specification_info);
            txtOrderNumbers = (TextView) itemView.findViewById(R.id.txt_order_numbers);
            txtOrderTime = (TextView) itemView.findViewById(R.id.txt_order_time);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            txtDigit = (TextView) itemView.findViewById(R.id.txt_digit);
            layoutJumpToDetail = (LinearLayout) itemView.findViewById(R.id.layout_jump_To_Detail);
            mTextViewCountNumber = (TextView) itemView.findViewById(R.id.text_view_count_number);
            mTextViewCountPrice = (TextView) itemView.findViewById(R.id.text_view_count_price);
            mTextViewFreight = (TextView) itemView.findViewById(R.id.text_view_freight);
            txtShouliang = (TextView) itemView.findViewById(R.id.txt_shouliang);
            txtShoucang = (TextView) itemView.findViewById(R.id.txt_shoucang);
            txtKucun = (TextView) itemView.findViewById(R.id.txt_kucun);
            txtOrderState = (TextView) itemView.findViewById(R.id.txt_order_state);
            mTextViewSaleAfter = (TextView) itemView.findViewById(R.id.text_view_sale_after);
        }
    }

    /**
     * 设置点击事件
     */
    public void setUnsendClickLisenter(FinishClickLisenter finishClickLisenter) {
        // Stores one FinishClickLisenter, replacing any earlier one.
        this.finishClickLisenter = finishClickLisenter;
    }

    /**
     * ItemClick gets the bind-time position of the tapped row, an index into the list last given
     * to notifyDataChange.
     */
    public interface FinishClickLisenter {
        void ItemClick(int position);
    }
}
