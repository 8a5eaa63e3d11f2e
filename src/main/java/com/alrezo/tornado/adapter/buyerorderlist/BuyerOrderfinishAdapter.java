/*
 * Binds a buyer's completed orders into RecyclerView rows, one order per row, with no timers.
 * notifyDataChange supplies the list, and onCreateViewHolder stores the parent's Context for
 * Glide. onBindViewHolder fills each row from the order at that position and wires its taps to the
 * ClickLisenter. The order's complete state decides both the state text, through
 * OrderStateConvert, and whether the evaluate-again button shows.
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
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.utils.OrderStateConvert;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BuyerOrderfinishAdapter extends RecyclerView.Adapter<BuyerOrderfinishAdapter.MyViewHolder> {
    /**
     * Holds the list given to notifyDataChange as it is; it starts empty, so no rows show before
     * data arrives.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    /**
     * Set in onCreateViewHolder and used for every Glide load during binds.
     */
    private Context context;
    private ClickLisenter clickLisenter;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the bind step needs a Context and is given none.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_finish_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // OrderStateConvert maps the complete state to text; the raw value also drives the
        // evaluate-again button below.
        holder.txtOrderState.setText(OrderStateConvert.convertCompleteSate(datasList.get(position).getCompleteState()));

        // Sale types 1 to 4 each choose a badge background; any other value leaves the background
        // the recycled view had.
        if (datasList.get(position).getSaleType() == 1) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if (datasList.get(position).getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
        } else if (datasList.get(position).getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (datasList.get(position).getSaleType() == 4) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }


        // Shop logo and product image both load through Glide with the Context stored at creation.
        Glide.with(context).load(datasList.get(position).getShopLogo()).into(holder.iviewShopIcon);
        holder.txtShopName.setText(datasList.get(position).getShopName());

        Glide.with(context).load(datasList.get(position).getSpecificationImg()).into(holder.iviewGoodIcon);

        // An empty specification clears the text, so a recycled row does not keep the previous
        // order's specification.
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(datasList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }


        holder.txtGoodName.setText(datasList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号:" + datasList.get(position).getOrderNo());
        holder.txtUnitPrice.setText("¥" + StringUtils.doubleToString(datasList.get(position).getDiscountPrice(), 2));
        // The same digit count appears as the quantity mark and in the summary line.
        holder.txtGoodDigit.setText("x" + datasList.get(position).getDigit());
        holder.cmdNumbers.setText("共" + datasList.get(position).getDigit() + "件商品" + "  合计");

        // 订单总价=总商品价+配送费
        holder.cmdPrice.setText("¥" + StringUtils.doubleToString(datasList.get(position).getTotalMoney() + datasList.get(position).getMergeFreightPrice(), 2));
        // The total above adds freight to goods money, for example 200 + 12 = 212, and this note
        // shows the 12; both ask for 2 decimal places.
        holder.mTextViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(datasList.get(position).getMergeFreightPrice(), 2) + "）");
        // Freight of zero or less hides the note.
        holder.mTextViewFreight.setVisibility(datasList.get(position).getMergeFreightPrice() > 0 ? View.VISIBLE : View.GONE);

        // The view found under txt_send_time shows the completion time here.
        holder.mTextViewSendTime.setText("成交时间: " + datasList.get(position).getCompleteDateTime());


        // State 94 hides evaluate-again and 90 shows it; any other value keeps the visibility the
        // recycled row had.
        if (datasList.get(position).getCompleteState() == 94) {
            holder.txtEvaluateAgain.setVisibility(View.GONE);
        } else if (datasList.get(position).getCompleteState() == 90) {
            holder.txtEvaluateAgain.setVisibility(View.VISIBLE);
        }
        // Reset before the check, so only qualifying orders show the after-sale label on a
        // recycled row.
        holder.mTextViewSaleAfter.setVisibility(View.GONE);
        // Shown when the after-sale flag is 1 and the after-sale state is none of 6, 12, 21 or 66,
        // with its text from ShouhouTypeUtil; no other button changes here.
        if (datasList.get(position).getIsAfterMake() == 1 && datasList.get(position).getShouHouState() != 6 && datasList.get(position).getShouHouState() != 12 && datasList.get(position).getShouHouState() != 21 && datasList.get(position).getShouHouState() != 66) {
            holder.mTextViewSaleAfter.setVisibility(View.VISIBLE);
            holder.mTextViewSaleAfter.setText(ShouhouTypeUtil.getShouhouState(datasList.get(position).getShouHouState()));
        }

        // Each bind sets the listeners anew, and each reports the position captured at this bind.
        holder.llayoutShopItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickShop(position);
                }
            }
        });

        holder.llayoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickItem(position);
                }
            }
        });
        // The More tap passes its own view along with the position, so the listener receives the
        // view that was tapped.
        holder.txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickmore(holder.txtMore, position);
                }
            }
        });

        holder.txtBuyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickBuyagain(position);
                }
            }
        });
        holder.txtEvaluateAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickEvaluateAgain( position);
                }
            }
        });

        holder.mTextViewSaleAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickSaleAfter(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Keeps the caller's list itself and redraws every row; a null list makes getItemCount throw
     * NullPointerException.
     */
    public void notifyDataChange(List<OrderListContentDataModel> data) {
        datasList = data;
        notifyDataSetChanged();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }


    /**
     * Finds each row view once at creation; binds only set content, visibility and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iviewShopIcon;
        TextView txtShopName;
        LinearLayout llayoutShopItem;
        TextView txtOrderState;
        RoundImageView iviewGoodIcon;
        TextView txtGoodName, txtSaleType;
        TextView mTextViewSpecificationInfo;
        TextView txtOrderNumbers;
        TextView mTextViewSendTime;
        TextView txtUnitPrice;
        TextView txtGoodDigit;

        LinearLayout llayoutJumpToDetail;

        TextView cmdNumbers;
        TextView cmdPrice;
        TextView mTextViewFreight;
        TextView txtEvaluateAgain;
        TextView txtMore;
        TextView txtBuyAgain;
        TextView mTextViewSaleAfter;




        public MyViewHolder(View itemView) {
            super(itemView);
            iviewShopIcon = (ImageView) itemView.findViewById(R.id.iview_shop_icon);
            txtShopName = (TextView) itemView.findViewById(R.id.txt_shop_name);
            llayoutShopItem = (LinearLayout) itemView.findViewById(R.id.llayout_shop_item);
            txtOrderState = (TextView) itemView.findViewById(R.id.txt_order_state);
            iviewGoodIcon = (RoundImageView) itemView.findViewById(R.id.iview_good_icon);
            txtGoodName = (TextView) itemView.findViewById(R.id.txt_good_name);
            txtSaleType = (TextView) itemView.findViewById(R.id.txt_sale_type);
            mTextViewSpecificationInfo = itemView.findViewById(R.id.text_view_specification_info);
            txtOrderNumbers = (TextView) itemView.findViewById(R.id.txt_order_numbers);
            mTextViewSendTime = (TextView) itemView.findViewById(R.id.txt_send_time);
            txtUnitPrice = (TextView) itemView.findViewById(R.id.txt_unit_price);
            txtGoodDigit = (TextView) itemView.findViewById(R.id.txt_good_digit);
            llayoutJumpToDetail = (LinearLayout) itemView.findViewById(R.id.llayout_jump_to_detail);
            cmdNumbers = (TextView) itemView.findViewById(R.id.cmd_numbers);
            cmdPrice = (TextView) itemView.findViewById(R.id.cmd_price);
            mTextViewFreight = itemView.findViewById(R.id.text_view_freight);
            txtMore = (TextView) itemView.findViewById(R.id.txt_more);
            txtEvaluateAgain = (TextView) itemView.findViewById(R.id.txt_evaluate_again);
            mTextViewSaleAfter = itemView.findViewById(R.id.text_view_sale_after);
            txtBuyAgain = (TextView) itemView.findViewById(R.id.txt_buy_again);
        }
    }


    /**
     * Row tap callbacks; every one takes the position from the row's last bind, and clickmore also
     * receives the More view.
     */
    public interface ClickLisenter {
        void clickShop(int position);

        void clickItem(int position);

        void clickmore(TextView txtMore ,int position);

        void clickBuyagain(int position);

        void clickEvaluateAgain(int position);

        void clickSaleAfter(int position);
    }

}
