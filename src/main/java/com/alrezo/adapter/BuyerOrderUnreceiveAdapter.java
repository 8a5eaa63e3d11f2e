/*
 * Shows orders awaiting receipt in a RecyclerView, one row per OrderListContentDataModel.
 * onCreateViewHolder inflates the row layout, and MyViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills those views from the list entry at the given position and
 * wires four click areas that report that position to the listener registered with
 * setClickLisenter. notifyDataChange swaps in a whole new list and redraws every row.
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
import com.alrezo.utils.StringUtils;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 待收货
 */

public class BuyerOrderUnreceiveAdapter extends RecyclerView.Adapter<BuyerOrderUnreceiveAdapter.MyViewHolder> {

    /**
     * Taken from the parent in each onCreateViewHolder call and used by Glide in onBindViewHolder;
     * this relies on RecyclerView creating a holder before it binds one.
     */
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before the first notifyDataChange. Later it holds
     * the caller's list by reference, so rows read whatever that list contains.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    private ClickLisenter clickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The parent is passed so the row gets its layout params, with attachToRoot false because
        // RecyclerView adds the row itself.
        View imView = LayoutInflater.from(context).inflate(R.layout.adapter_unreceive_item, parent, false);
        return new MyViewHolder(imView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        //设置销售模式的颜色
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
        // The specification image is preferred, and the goods image is used when it is null or
        // empty, since TextUtils.isEmpty covers both cases.
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationImg())) {
            Glide.with(context).load(datasList.get(position).getSpecificationImg()).into(holder.iviewGoodIcon);
        } else {
            Glide.with(context).load(datasList.get(position).getGoodsImg()).into(holder.iviewGoodIcon);
        }
        // A row without a specification description shows empty text.
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(datasList.get(position).getSpecificationDescribe());
        } else {
            // Setting empty text explicitly clears any description left over from the row this
            // recycled holder showed before.
            holder.mTextViewSpecificationInfo.setText("");
        }
        holder.txtGoodName.setText(datasList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号:" + datasList.get(position).getOrderNo());
        // The unit price cell shows getDiscountPrice, while cmdPrice below shows getTotalMoney;
        // both go through the same StringUtils helper with argument 2.
        holder.txtUnitPrice.setText(StringUtils.doubletostring(datasList.get(position).getDiscountPrice(), 2));
        holder.txtGoodDigit.setText("x" + datasList.get(position).getDigit());
        // For example, a digit of 3 gives "共3件商品  合计". cmdPostage is bound but receives no text in
        // this method.
        holder.cmdNumbers.setText("共" + datasList.get(position).getDigit() + "件商品  " + "合计");
        holder.cmdPrice.setText(StringUtils.doubletostring(datasList.get(position).getTotalMoney(), 2));

        // Listeners are set again on every bind, so a recycled holder reports the position from
        // its latest bind, which is captured in the final parameter.
        holder.llayoutShopItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets rows be bound before setClickLisenter is called; until then,
                // clicks do nothing.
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

        //查看物流
        holder.txtCheckLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickCheckLogistics(position);
                }
            }
        });

        //售后
        holder.txtShouhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null) {
                    clickLisenter.clickShouhuo(position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // One row per list entry; nothing else is added, such as a header or footer.
        return datasList.size();
    }

    /**
     * Replaces the list reference and rebinds every row through notifyDataSetChanged; it does not
     * compute which items changed.
     */
    public void notifyDataChange(List<OrderListContentDataModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    /**
     * The fields are package-private so the generated MyViewHolder_ViewBinding, in the same
     * package, can assign them directly.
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
        @BindView(R.id.txt_check_logistics)
        TextView txtCheckLogistics;
        @BindView(R.id.txt_shouhou)
        TextView txtShouhou;
        @BindView(R.id.text_view_specification_info)
        TextView mTextViewSpecificationInfo;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind hands off to the generated ViewBinding, which fills the fields
            // above; the Unbinder it returns is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    /*************************点击事件**************************/
    public interface ClickLisenter {
        /**
         * Fired by a click on the shop header row (llayoutShopItem).
         */
        void clickShop(int position);

        /**
         * Fired by a click on the goods area (llayoutJumpToDetail).
         */
        void clickItem(int position);

        /**
         * 查看物流
         *
         * @param position
         */
        void clickCheckLogistics(int position);

        /**
         * 售后
         *
         * @param position
         */
        void clickShouhuo(int position);
    }

    /**
     * Only one listener is held: a new call replaces the previous one, and passing null turns all
     * four click callbacks off.
     */
    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

}
