/*
 * Shows order entries in a RecyclerView, one row per OrderListContentDataModel, and forwards taps
 * on parts of a row to a single listener. notifyDataChange replaces the whole list and redraws,
 * and getItemCount follows that list. onCreateViewHolder inflates a row and captures the Context
 * that onBindViewHolder later uses for every Glide image load. Each bind fills the texts, picks
 * the images and the sale badge from the row's fields, and installs click handlers that report the
 * row position to the listener when one is set.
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

public class BuyerOrderfinishAdapter extends RecyclerView.Adapter<BuyerOrderfinishAdapter.MyViewHolder> {
    /**
     * Starts as an empty list so getItemCount is 0 before any data arrives. notifyDataChange makes
     * the adapter hold the caller's list object itself.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and reused by every Glide call in
     * onBindViewHolder.
     */
    private Context context;
    /**
     * Optional. Every click handler checks it for null, so taps do nothing until setClickLisenter
     * has been called.
     */
    private ClickLisenter clickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row gets proper layout params.
        View imView = LayoutInflater.from(context).inflate(R.layout.adapter_finish_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(imView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final BuyerOrderfinishAdapter.MyViewHolder holder, final int position) {
        // The status text comes from OrderStateStringUtil, using the same completeState value that
        // later decides whether the evaluate button shows.
        holder.txtOrderState.setText(OrderStateStringUtil.getOrderStateString(datasList.get(position).getCompleteState()));
        // Sale types 1 to 4 each select one badge background. For example, a value of 2 gets
        // saletype_presale, and any other value sets no background here.
        if (datasList.get(position).getSaleType() == 1) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if (datasList.get(position).getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
        } else if (datasList.get(position).getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (datasList.get(position).getSaleType() == 4) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }
        Glide.with(context).load(datasList.get(position).getShopLogo()).into(holder.iviewShopIcon);
        holder.txtShopName.setText(datasList.get(position).getShopName());
        // Prefers the specification image. TextUtils.isEmpty treats null and "" alike, so only
        // then does it fall back to goodsImg; a row with both images shows the specification one.
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationImg())) {
            Glide.with(context).load(datasList.get(position).getSpecificationImg()).into(holder.iviewGoodIcon);
        } else {
            Glide.with(context).load(datasList.get(position).getGoodsImg()).into(holder.iviewGoodIcon);
        }
        // The specification text is only written when non-empty. Otherwise the view is cleared.
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(datasList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }
        holder.txtGoodName.setText(datasList.get(position).getGoodsName());
        // Labels are built by string concatenation. For example, a digit of 3 shows as x3 in
        // txtGoodDigit, and the same 3 appears inside the item count summary.
        holder.txtOrderNumbers.setText("订单编号:" + datasList.get(position).getOrderNo());
        // The unit price and the total both pass 2 to StringUtils.doubletostring, so the two
        // amounts are formatted the same way.
        holder.txtUnitPrice.setText(StringUtils.doubletostring(datasList.get(position).getDiscountPrice(), 2));
        holder.txtGoodDigit.setText("x" + datasList.get(position).getDigit());
        holder.cmdNumbers.setText("共" + datasList.get(position).getDigit() + "件商品  合计");
        holder.cmdPrice.setText(StringUtils.doubletostring(datasList.get(position).getTotalMoney(), 2));

        // completeState 94 hides the evaluate button and 90 shows it.
        if (datasList.get(position).getCompleteState() == 94){
            holder.txtEvaluateAgain.setVisibility(View.GONE);
        }else if (datasList.get(position).getCompleteState() == 90){
            holder.txtEvaluateAgain.setVisibility(View.VISIBLE);
        }


        // Handlers are set again on every bind, replacing those left from the row this holder
        // showed before. Each one captures the position given to this bind and reports that
        // number.
        holder.llayoutShopItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickLisenter) {
                    clickLisenter.clickShop(position);
                }
            }
        });
        holder.llayoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickLisenter) {
                    clickLisenter.clickItem(position);
                }
            }
        });
        holder.txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickLisenter) {
                    // Besides the position, this callback also gets the txtMore view that was
                    // tapped.
                    clickLisenter.clickmore(holder.txtMore, position);
                }
            }
        });
        holder.txtBuyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickLisenter) {
                    clickLisenter.clickBuyagain(position);
                }
            }
        });
        holder.txtEvaluateAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickLisenter) {
                    clickLisenter.clickEvaluateAgain(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Swaps in the given list and calls notifyDataSetChanged, so every visible row is bound again
     * from the new data.
     */
    public void notifyDataChange(List<OrderListContentDataModel> datasList) {
        this.datasList = datasList;
        this.notifyDataSetChanged();
    }
    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }
    /**
     * ButterKnife.bind in the constructor fills every annotated field through the matching
     * ViewBinding class, so the fields can be used as soon as construction ends.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.txt_evaluate_again)
        TextView txtEvaluateAgain;
        @BindView(R.id.txt_buy_again)
        TextView txtBuyAgain;
        @BindView(R.id.txt_order_state)
        TextView txtOrderState;
        @BindView(R.id.text_view_specification_info)
        TextView mTextViewSpecificationInfo;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * All callbacks receive the row position captured at bind time; clickmore additionally
     * receives the tapped TextView.
     */
    public interface ClickLisenter {
        void clickShop(int position);//点击店铺

        void clickItem(int position);//点击跳转详情

        void clickmore(TextView textView, int positiom);//点击更多

        void clickBuyagain(int positiom);//点击再次购买

        void clickEvaluateAgain(int position);//评价
    }
}
