/*
 * Turns order records that carry shipping details into RecyclerView rows and sends taps to a
 * ClickLisenter. The data comes in through notifyDataChange and the callbacks through
 * setClickLisenter. onCreateViewHolder stores the Context that binding uses for Glide image loads
 * and a dialog. Each bind fills in the goods, price and shipping time, chooses between a logistics
 * button and a no-logistics note based on the tracking number, and chooses between an after-sales
 * apply button and an after-sales state label.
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
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter holds only the list, the Context and the listener. All per-row state is written into
 * the recycled views on each bind.
 */
@Deprecated
public class BuyerOrderUnreceiveAdapter extends RecyclerView.Adapter<BuyerOrderUnreceiveAdapter.MyViewHolder> {

    /**
     * Empty until notifyDataChange supplies a list, so the adapter reports no rows before that
     * call.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();

    /**
     * Assigned when the first holder is created and reused by every later bind for image loading
     * and the no-logistics dialog.
     */
    private Context context;

    /**
     * Null until setClickLisenter is called. Each handler checks it first, so early taps are
     * ignored.
     */
    private ClickLisenter clickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();

        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_unreceive_item,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        //交易类型
        if(datasList.get(position).getSaleType() == 1){
            // Sale types 1 to 4 each pick a badge, and any other value leaves the recycled badge
            // unchanged. Unlike the unpaid list, presale here changes only the badge, not the
            // price.
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if(datasList.get(position).getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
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
            // An empty specification clears the recycled row's old text.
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

        //商品总数
        holder.cmdNumbers.setText("共"+ datasList.get(position).getDigit()+"件商品  合计");
        // The total is the goods total plus merged freight, e.g. 150 + 12 shows 162. The freight
        // note shows the 12 and hides when freight is not above 0.
        holder.cmdPrice.setText("¥"+StringUtils.doubleToString(datasList.get(position).getTotalMoney()+datasList.get(position).getMergeFreightPrice(),2));
        holder.mTextViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(datasList.get(position).getMergeFreightPrice(), 2) + "）");
        holder.mTextViewFreight.setVisibility(datasList.get(position).getMergeFreightPrice() > 0 ? View.VISIBLE : View.GONE);

        //发货时间
        holder.mTextViewSendTime.setText("发货时间: " + datasList.get(position).getFaHuoDatetime());

        // A null or empty tracking number shows the no-logistics note instead of the tracking
        // button. Both visibilities are set on every bind, so recycled rows stay consistent.
        if(TextUtils.isEmpty(datasList.get(position).getWuLiuNo())){
            holder.mTextViewNoNeedLogistics.setVisibility(View.VISIBLE);
            holder.txtCheckLogistics.setVisibility(View.GONE);
        }else {
            holder.mTextViewNoNeedLogistics.setVisibility(View.GONE);
            holder.txtCheckLogistics.setVisibility(View.VISIBLE);
        }

        // Reset on every bind. It becomes visible again only when after-sales is supported and the
        // state falls outside the four listed ones.
        holder.mTextViewSaleAfter.setVisibility(View.GONE);
        // Example: flag 1 with state 6 shows only the apply button. Flag 1 with state 9 hides that
        // button and shows the text ShouhouTypeUtil returns for 9.
        if (datasList.get(position).getIsAfterMake() == 1) { //1：支持售后  0：不支持
            holder.txtShouhou.setVisibility(View.VISIBLE);
            // Outside after-sales states 6, 12, 21 and 66, the apply button is hidden and the
            // state text is shown instead. The apply button is first set back to visible, so
            // a recycled row does not keep it hidden.
            if (!(datasList.get(position).getShouHouState() == 6 || datasList.get(position).getShouHouState() == 12 ||
                    datasList.get(position).getShouHouState() == 21 || datasList.get(position).getShouHouState() == 66)) {
                holder.txtShouhou.setVisibility(View.GONE);
                holder.mTextViewSaleAfter.setVisibility(View.VISIBLE);
                // The label text comes from ShouhouTypeUtil for the row's state code.
                holder.mTextViewSaleAfter.setText(ShouhouTypeUtil.getShouhouState(datasList.get(position).getShouHouState()));
            }
        }

        //跳转商铺
        holder.llayoutShopItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null){
                    clickLisenter.clickShop(position);
                }
            }
        });

        //跳转详情
        holder.llayoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null){
                    clickLisenter.clickItem(position);
                }
            }
        });

        //查看物流
        holder.txtCheckLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisenter != null){
                    clickLisenter.clickCheckLogistics(position);
                }
            }
        });

        //无需物流说明
        holder.mTextViewNoNeedLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog falls back to a generic message when the record gives no reason. A
                // null and an empty reason both count as no reason.
                new MaterialDialog.Builder(context)
                        .title("无需物流原因")
                        .content(TextUtils.isEmpty(datasList.get(position).getNoNeedLogisticsReason()) ? "无需物流" : datasList.get(position).getNoNeedLogisticsReason())
                        .positiveText("明白").show();
            }
        });

        //售后
        holder.txtShouhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The apply button reports clickShouhuo, and the state label below reports
                // clickSaleAfter, so the caller can tell the two after-sales controls apart.
                if(clickLisenter != null){
                    clickLisenter.clickShouhuo(position);
                }
            }
        });

        //售后办理进度
        holder.mTextViewSaleAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickLisenter != null){
                    // Uses the position captured at bind time, like every other handler in this
                    // method.
                    clickLisenter.clickSaleAfter(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the list stored by notifyDataChange. That list must not be null.
        return datasList.size();
    }

    public void notifyDataChange(List<OrderListContentDataModel> datas){

        // Stores the caller's reference as given rather than copying it, then asks RecyclerView to
        // rebind every visible row.
        this.datasList = datas;

        notifyDataSetChanged();
    }

    /**
     * Finds each child view once per inflated row, so binding only sets text, visibility and
     * listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        RoundImageView iviewGoodIcon;
        ImageView iviewShopIcon;
        TextView txtShopName;
        TextView txtGoodName;
        TextView txtSaleType;
        TextView mTextViewSpecificationInfo;
        TextView txtUnitPrice;
        TextView mTextViewSendTime;
        TextView txtGoodDigit;
        TextView txtOrderNumbers;
        TextView cmdNumbers;
        TextView cmdPrice;
        TextView mTextViewFreight;
        TextView mTextViewNoNeedLogistics;
        TextView txtCheckLogistics;
        LinearLayout llayoutShopItem;
        LinearLayout llayoutJumpToDetail;
        TextView txtShouhou;
        TextView mTextViewSaleAfter;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Every id must be present in adapter_unreceive_item. Otherwise the matching field
            // stays null and binding fails on it.
            iviewShopIcon = (ImageView)itemView.findViewById(R.id.iview_shop_icon);
            txtShopName = itemView.findViewById(R.id.txt_shop_name);
            llayoutShopItem = itemView.findViewById(R.id.llayout_shop_item);
            iviewGoodIcon = (RoundImageView) itemView.findViewById(R.id.iview_good_icon);
            txtGoodName = itemView.findViewById(R.id.txt_good_name);
            txtSaleType = itemView.findViewById(R.id.txt_sale_type);
            mTextViewSpecificationInfo = itemView.findViewById(R.id.text_view_specification_info);
            txtOrderNumbers = itemView.findViewById(R.id.txt_order_numbers);
            mTextViewSendTime = itemView.findViewById(R.id.txt_send_time);
            txtUnitPrice = itemView.findViewById(R.id.txt_unit_price);
            txtGoodDigit = itemView.findViewById(R.id.txt_good_digit);
            llayoutJumpToDetail = itemView.findViewById(R.id.llayout_jump_to_detail);
            cmdNumbers = itemView.findViewById(R.id.cmd_numbers);
            cmdPrice = itemView.findViewById(R.id.cmd_price);
            mTextViewFreight = itemView.findViewById(R.id.text_view_freight);
            mTextViewNoNeedLogistics = itemView.findViewById(R.id.txt_check_no_need_logistics);
            txtCheckLogistics = itemView.findViewById(R.id.txt_check_logistics);
            mTextViewSaleAfter = itemView.findViewById(R.id.text_view_sale_after);
            txtShouhou = itemView.findViewById(R.id.txt_shouhou);
        }
    }

    /**
     * 点击事件回调
     */
    public interface ClickLisenter{
        //跳转商铺
        void clickShop(int position);

        //跳转商品详情
        void clickItem(int position);

        //查看物流
        void clickCheckLogistics(int position);

        //售后
        void clickShouhuo(int position);

        /**
         * Fired from the after-sales state label, which shows only when the apply button is
         * hidden.
         */
        void clickSaleAfter(int position);
    }

    /**
     * Handlers read this field when tapped, so replacing the listener also affects rows that are
     * already bound.
     */
    public void setClickLisenter(ClickLisenter clickLisenter){

        this.clickLisenter = clickLisenter;
    }

}
