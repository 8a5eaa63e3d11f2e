/*
 * Binds OrderListContentDataModel orders into adapter_unevaluate_item rows. Each row shows shop,
 * product, order number, unit price, quantity, the total including freight, and the completion
 * time. Several fields are driven by codes. completeState sets the order-state text through
 * OrderStateConvert and also controls the review button. saleType picks one of four badge
 * drawables. isAfterMake together with shouHouState decides whether an after-sale label from
 * ShouhouTypeUtil appears. Six kinds of tap go to an optional ClickLisenter along with the bound
 * position. Every handler skips the call when no listener is set. Data arrives whole through
 * notifyDataChange.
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

import androidx.annotation.NonNull;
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
public class BuyerOrderEvaluateAdapter extends RecyclerView.Adapter<BuyerOrderEvaluateAdapter.MyViewHolder> {
    /**
     * Taken from the parent in each onCreateViewHolder. Both Glide loads in onBindViewHolder use
     * it, and it is always set by the time a row binds.
     */
    private Context context;
    /**
     * Starts empty, so no rows show until notifyDataChange. Afterwards it holds the caller's list
     * itself.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();

    /**
     * May stay null. Every click handler below checks it before calling, so taps are ignored until
     * setClickLisenter is used.
     */
    private ClickLisenter clickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.adapter_unevaluate_item, parent, false);
        final MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The same completeState code drives the review button just below, so the state text and
        // the button are read from one value.
        holder.txtOrderState.setText(OrderStateConvert.convertCompleteSate(datasList.get(position).getCompleteState()));
        // State 91 labels the button for a first review and 90 for a follow-up review, while 94
        // hides it. The 91 and 90 branches set visibility back to VISIBLE, so a recycled holder
        // that once showed 94 shows the button again. Other states keep whatever text the holder had
        // before.
        if (datasList.get(position).getCompleteState() == 91) {
            holder.txtEvaluate.setText("立即评价");
            holder.txtEvaluate.setVisibility(View.VISIBLE);
        } else if (datasList.get(position).getCompleteState() == 90) {
            holder.txtEvaluate.setText("立即追评");
            holder.txtEvaluate.setVisibility(View.VISIBLE);
        } else if (datasList.get(position).getCompleteState() == 94) {
            holder.txtEvaluate.setVisibility(View.GONE);
        }

        // Sale types 1 to 4 each set a badge drawable. Any other value sets no background, so a
        // recycled holder keeps the badge of the row it showed before.
        if (datasList.get(position).getSaleType() == 1) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if (datasList.get(position).getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
        } else if (datasList.get(position).getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (datasList.get(position).getSaleType() == 4) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }
        // The shop logo and the specification image are loaded separately, each replacing the
        // image of a recycled holder.
        Glide.with(context).load(datasList.get(position).getShopLogo()).into(holder.iviewShopIcon);
        holder.txtShopName.setText(datasList.get(position).getShopName());
        Glide.with(context).load(datasList.get(position).getSpecificationImg()).into(holder.iviewGoodIcon);

        // An empty description clears the previous row's text on a recycled holder.
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationDescribe()))
            holder.mTextViewSpecificationInfo.setText(datasList.get(position).getSpecificationDescribe());
        else
            holder.mTextViewSpecificationInfo.setText("");

        holder.txtGoodName.setText(datasList.get(position).getGoodsName());
        // The order number is shown after a fixed label prefix, with plain concatenation.
        holder.txtOrderNumbers.setText("订单编号:" + datasList.get(position).getOrderNo());

        // The unit price uses getDiscountPrice, passed through StringUtils.doubleToString with 2
        // before the ¥ sign is prepended.
        holder.txtUnitPrice.setText("¥" + StringUtils.doubleToString(datasList.get(position).getDiscountPrice(),2));

        // Quantity appears twice, next to the unit price and in the summary line. For example,
        // digit 3 gives x3 here and 共3件商品  合计 below.
        holder.txtGoodDigit.setText("x" + datasList.get(position).getDigit());

        holder.cmdNumbers.setText("共" + datasList.get(position).getDigit() + "件商品  合计");
        // The shown total adds merge freight to getTotalMoney before formatting. For example, a
        // total of 100 with freight 8 displays the formatted 108.
        holder.cmdPrice.setText("¥" + StringUtils.doubleToString((datasList.get(position).getTotalMoney() + datasList.get(position).getMergeFreightPrice()),2));
        holder.mTextViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(datasList.get(position).getMergeFreightPrice(),2) + "）");
        // The freight note is always filled in but is visible only when freight is above zero.
        // Zero or negative freight hides it.
        holder.mTextViewFreight.setVisibility(datasList.get(position).getMergeFreightPrice() > 0 ? View.VISIBLE : View.GONE);

        holder.mTextViewSendTime.setText("成交时间: " + datasList.get(position).getCompleteDateTime());
        // Hidden first so a recycled holder never keeps an earlier row's after-sale label. It
        // shows again only when isAfterMake is 1 and shouHouState is none of 6, 12, 21 or 66. For
        // example, isAfterMake 1 with shouHouState 12 stays hidden.
        holder.mTextViewSaleAfter.setVisibility(View.GONE);
        if (1 == datasList.get(position).getIsAfterMake() &&
                6 != datasList.get(position).getShouHouState() && 12 != datasList.get(position).getShouHouState() &&
                21 != datasList.get(position).getShouHouState() && 66 != datasList.get(position).getShouHouState()) {
            holder.mTextViewSaleAfter.setVisibility(View.VISIBLE);
            holder.mTextViewSaleAfter.setText(ShouhouTypeUtil.getShouhouState(datasList.get(position).getShouHouState()));
        }

        // All six listeners are attached anew on every bind, replacing the handlers from the
        // holder's previous row.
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

        holder.txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    // Besides the position, clickmore receives the txtMore view that was tapped.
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

        holder.txtEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickEvaluate(position);
                }
            }
        });

        // Attached even when the after-sale label is GONE, but a GONE view receives no taps, so
        // the handler fires only for rows where the label was shown.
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
     * Holds references to every child view that onBindViewHolder writes or attaches a listener to,
     * looked up once when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iviewShopIcon;
        TextView txtShopName;
        LinearLayout llayoutShopItem;
        TextView txtOrderState;
        RoundImageView iviewGoodIcon;
        TextView txtGoodName, txtSaleType, mTextViewSpecificationInfo;
        TextView txtOrderNumbers;
        TextView txtUnitPrice, txtGoodDigit;
        LinearLayout llayoutJumpToDetail;
        TextView cmdNumbers, cmdPrice;
        TextView txtMore, txtBuyAgain, mTextViewSaleAfter, txtEvaluate, mTextViewSendTime, mTextViewFreight;

        public MyViewHolder(View itemView) {
            super(itemView);
            iviewShopIcon = (ImageView) itemView.findViewById(R.id.iview_shop_icon);
            txtShopName = (TextView) itemView.findViewById(R.id.txt_shop_name);
            llayoutShopItem = (LinearLayout) itemView.findViewById(R.id.llayout_shop_item);
            txtOrderState = (TextView) itemView.findViewById(R.id.txt_order_state);
            iviewGoodIcon = (RoundImageView) itemView.findViewById(R.id.iview_good_icon);
            txtGoodName = (TextView) itemView.findViewById(R.id.txt_good_name);
            txtSaleType = (TextView) itemView.findViewById(R.id.txt_sale_type);
            mTextViewSpecificationInfo = (TextView) itemView.findViewById(R.id.text_view_specification_info);
            txtOrderNumbers = (TextView) itemView.findViewById(R.id.txt_order_numbers);
            mTextViewSendTime = (TextView) itemView.findViewById(R.id.txt_send_time);
            txtUnitPrice = (TextView) itemView.findViewById(R.id.txt_unit_price);
            txtGoodDigit = (TextView) itemView.findViewById(R.id.txt_good_digit);
            llayoutJumpToDetail = (LinearLayout) itemView.findViewById(R.id.llayout_jump_to_detail);
            cmdNumbers = (TextView) itemView.findViewById(R.id.cmd_numbers);
            cmdPrice = (TextView) itemView.findViewById(R.id.cmd_price);
            mTextViewFreight = (TextView) itemView.findViewById(R.id.text_view_freight);
            txtMore = (TextView) itemView.findViewById(R.id.txt_more);
            txtBuyAgain = (TextView) itemView.findViewById(R.id.txt_buy_again);
            mTextViewSaleAfter = (TextView) itemView.findViewById(R.id.text_view_sale_after);
            txtEvaluate = (TextView) itemView.findViewById(R.id.txt_evaluate);
        }
    }

    /**
     * Replaces the list reference and redraws all rows. A null argument would fail in
     * getItemCount.
     */
    public void notifyDataChange(final List<OrderListContentDataModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    /**
     * Each method receives the adapter position that was captured when the row was bound.
     */
    public interface ClickLisenter {
        void clickShop(int position);

        void clickItem(int position);

        void clickmore(TextView txtMore, int position);

        void clickBuyagain(int position);

        void clickEvaluate(int position);

        void clickSaleAfter(int position);
    }

    /**
     * Passing null is allowed, because every handler checks the listener before calling it.
     */
    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }


}
