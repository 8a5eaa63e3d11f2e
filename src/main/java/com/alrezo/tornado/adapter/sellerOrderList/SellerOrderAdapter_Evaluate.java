/*
 * Binds a list of OrderListContentDataModel orders to rows of the selleradapter_evaluate_item
 * layout in a RecyclerView, one order per row. onCreateViewHolder inflates a row and records the
 * parent's Context. onBindViewHolder later uses that Context for Glide image loading and for
 * building a JumpToShouhouDetailUtil. Callers push data through notifyDataChange, which swaps the
 * whole list and redraws every row. A tap on a row's detail layout is forwarded by position to the
 * listener set through setUnsendClickLisenter, while a tap on the after-sale label opens the
 * seller after-sale detail directly.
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
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose state is the current order list, the Context taken from the parent it inflated
 * into, and one click listener; the listener has to be set before a detail layout is tapped,
 * because the click handler calls it directly.
 */
@Deprecated
public class SellerOrderAdapter_Evaluate extends RecyclerView.Adapter<SellerOrderAdapter_Evaluate.MyViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before the first notifyDataChange; after that it is
     * the caller's list object itself, not a copy.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();
    /**
     * Set in onCreateViewHolder, which RecyclerView calls before it binds any holder, so
     * onBindViewHolder can rely on it.
     */
    private Context context;
    private UnsendClickLisenter unsendClickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.selleradapter_evaluate_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Sale type picks the badge drawable: 1 gives salenow, 2 presale, 3 salegroup, 4
        // saleactivity.
        if (dataList.get(position).getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
        } else if (dataList.get(position).getSaleType() == 1) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if (dataList.get(position).getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (dataList.get(position).getSaleType() == 4) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }
        // The position captured here is the one at bind time, and the handler passes it straight
        // to the listener.
        holder.layoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unsendClickLisenter.ItemClick(position);
            }
        });
        holder.mTextViewCountNumber.setText("共计" + dataList.get(position).getDigit() + "件商品  订单金额");
        // The shown amount adds the merged freight to the goods total before formatting, e.g.
        // totalMoney 100.0 with mergeFreightPrice 8.5 sends 108.5 to StringUtils.doubleToString
        // with 2 as its second argument.
        holder.mTextViewCountPrice.setText("¥" + StringUtils.doubleToString(dataList.get(position).getTotalMoney() + dataList.get(position).getMergeFreightPrice(), 2));
        holder.mTextViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(dataList.get(position).getMergeFreightPrice(), 2) + "）");
        // The freight note appears only for a positive freight; 0 or a negative value hides it
        // with GONE, so it takes no space.
        holder.mTextViewFreight.setVisibility(dataList.get(position).getMergeFreightPrice() > 0 ? View.VISIBLE : View.GONE);

        holder.txtGoodName.setText(dataList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号: " + dataList.get(position).getOrderNo());
        holder.txtOrderTime.setText("收货时间: " + dataList.get(position).getShouHuoDatetime());
        holder.txtDigit.setText("x" + dataList.get(position).getDigit());
        // The per-line price comes from the discount price, not from the order total shown above.
        holder.txtPrice.setText("¥" + StringUtils.doubleToString(dataList.get(position).getDiscountPrice(), 2));
        // Concatenating with an empty string yields a String, so the CharSequence overload of
        // setText is used; a bare int would select setText(int), which expects a string resource
        // id.
        holder.txtShouliang.setText(dataList.get(position).getSalesVolume() + "");
        holder.txtShoucang.setText(dataList.get(position).getShouCang() + "");
        holder.txtKucun.setText(dataList.get(position).getInventory() + "");

        Glide.with(context)
                .load(dataList.get(position).getSpecificationImg())
                .into(holder.iviewLogo);

        // The specification text is set when non-empty and cleared otherwise, so a recycled row
        // does not keep its previous text.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(dataList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }
        // The after-sale label shows only when getIsAfterMake is 1 and the after-sale state is
        // none of 6, 12, 21 or 66; e.g. flag 1 with state 12 hides it, flag 1 with state 5 shows
        // ShouhouTypeUtil's text for 5, and flag 0 hides it for every state.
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

        // The handler repeats the visibility test against dataList as it stands at click time, so
        // the jump runs only while that row still passes it, and it passes the after-sale state
        // and the order number on.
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
        // notifyDataChange must receive a non-null list, since this call reads its size.
        return dataList.size();
    }

    /**
     * 使用notifyDataSetChanged()进行刷新
     */
    public void notifyDataChange(List<OrderListContentDataModel> dataList) {
        // The list is kept by reference, so later edits by the caller reach the next bind but need
        // another notify call to be redrawn.
        this.dataList = dataList;
        // notifyDataSetChanged rebinds all visible rows and gives no per-item change information,
        // so no item animations run.
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once per inflated row so each bind only sets values; every
     * cast has to match the view type in selleradapter_evaluate_item or construction throws
     * ClassCastException.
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
            mTextViewSaleAfter = (TextView) itemView.findViewById(R.id.text_view_sale_after);
        }
    }

    /**
     * 设置点击事件
     */
    public void setUnsendClickLisenter(UnsendClickLisenter unsendClickLisenter) {
        // Replaces any earlier listener, because only one is held.
        this.unsendClickLisenter = unsendClickLisenter;
    }

    /**
     * ItemClick receives the adapter position of the tapped row, which indexes the list last
     * passed to notifyDataChange.
     */
    public interface UnsendClickLisenter {
        void ItemClick(int position);
    }
}
