/*
 * Shows a user's orders in a refreshable list, where each row shows shop, goods, prices and order
 * number, plus only the action buttons that fit the order's state and sale type. The owner
 * supplies rows through notifyDataChange and registers an OrderClickLisenter with
 * setOrderClickLisenter. Each action button and the detail area pass the row position to that
 * listener. Whole-row clicks and long clicks go instead to the MyItemClickListener and
 * MyItemLongClickListener, which each holder copies when it is built, so both must be set before
 * holders are created. Presale rows also compare their delivery date with the day the adapter was
 * created.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.listener.MyItemLongClickListener;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.NumberUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserOrderManagerAdapter extends BaseRecyclerAdapter<UserOrderManagerAdapter.OrderViewHolder> {

    /**
     * Row data. notifyDataChange and removeAll replace this list, while clear and remove change it
     * in place.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();


    private Context mContext;
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;
    private OrderClickLisenter orderClickLisenter;


    /**
     * Day-precision format, also used for parsing in showJiaoqiTime. nowTime below is formatted
     * only once, when the adapter is built, so every presale row is compared against that day for
     * as long as this adapter lives.
     */
    SimpleDateFormat sDateFormat    =   new SimpleDateFormat("yyyy-MM-dd");
    //这是获取当前时间的函数
    String nowTime=sDateFormat.format(Calendar.getInstance().getTime());

    public UserOrderManagerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so a later clear or remove changes that
     * same list object.
     */
    public void notifyDataChange(List<OrderListContentDataModel> datasList) {
        this.datasList = datasList;
        this.notifyDataSetChanged();
    }

    /**
     * Empties the current list in place, which also empties the list last passed to
     * notifyDataChange.
     */
    public void clear(){
        datasList.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike clear, this swaps in a fresh list and leaves the list passed earlier untouched.
     */
    public void removeAll()
    {
        datasList = new ArrayList<>();
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyItemClickListener item) {
        this.item = item;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener itemLong) {
        this.itemLong = itemLong;
    }

    /**
     * Builds a holder with the same click and long-click listeners that onCreateViewHolder hands
     * over.
     */
    @Override
    public OrderViewHolder getViewHolder(View view) {
        return new OrderViewHolder(view, item, itemLong);
    }


    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false so that the RecyclerView adds the row itself, while the parent
        // still supplies the layout params.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_order_manager, parent, false);
        OrderViewHolder vh = new OrderViewHolder(layout, item, itemLong);
        return vh;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position, boolean isItem) {
        OrderListContentDataModel dataModel = datasList.get(position);

        holder.shopName.setText(dataModel.getShopName());
        // Sale types 1 to 4 each pick their own badge drawable. Any other value leaves whatever
        // background the reused holder already had.
        if(dataModel.getSaleType() == 1) {
            holder.saleType.setBackgroundResource(R.drawable.saletype_salenow);

        }else if(dataModel.getSaleType() == 2){
            holder.saleType.setBackgroundResource(R.drawable.saletype_presale);

        }else if(dataModel.getSaleType() == 3){
            holder.saleType.setBackgroundResource(R.drawable.saletype_salegroup);

        }else if(dataModel.getSaleType() == 4){
            holder.saleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }

        holder.price.setText(NumberUtils.returnTwo(dataModel.getDiscountPrice()));
        holder.cmdPrice.setText(NumberUtils.returnTwo(dataModel.getTotalMoney()));
        // State 0 is awaiting payment. For presale (type 2) the delivery-date line is shown. If
        // the merchant accepted the order (IsAcceptYuShou 1), the deposit button appears. If it is
        // still unaccepted (0), a waiting notice appears instead. Other values leave these three
        // views hidden.
        holder.cancleOrder.setVisibility(View.GONE);
        // Together with the cancel button above, every action view starts hidden, so a reused
        // holder never keeps buttons from the order it showed before. The branches below then turn
        // on only what each state needs.
        holder.payMoney.setVisibility(View.GONE);
        holder.deposit.setVisibility(View.GONE);
        holder.wait_sure_order.setVisibility(View.GONE);
        holder.time.setVisibility(View.GONE);
        holder.txtPushTheDelivery.setVisibility(View.GONE);
        holder.txtBuyAgain.setVisibility(View.GONE);
        holder.retainage.setVisibility(View.GONE);
        holder.logistics.setVisibility(View.GONE);
        holder.receipt.setVisibility(View.GONE);
        holder.evalute.setVisibility(View.GONE);
        if (dataModel.getState() == 0) { // 付款中
            if (dataModel.getSaleType()==2) { //预售
                holder.payMoney.setVisibility(View.GONE);
                holder.time.setVisibility(View.VISIBLE);
                showJiaoqiTime(dataModel,holder);
                //预售判断商家是否审核
                if (dataModel.getIsAcceptYuShou() ==1){
                    holder.wait_sure_order.setVisibility(View.GONE);
                    holder.payMoney.setText("支付订金");
                    holder.deposit.setVisibility(View.VISIBLE);
                    holder.wait_sure_order.setVisibility(View.GONE);
                }else if (dataModel.getIsAcceptYuShou() ==0){
                    holder.payMoney.setVisibility(View.GONE);
                    holder.wait_sure_order.setVisibility(View.VISIBLE);
                    holder.deposit.setVisibility(View.GONE);
                }
            }else {
                holder.wait_sure_order.setVisibility(View.GONE);
                holder.deposit.setVisibility(View.GONE);
                holder.time.setVisibility(View.GONE);
                holder.payMoney.setVisibility(View.VISIBLE);
            }
            holder.cancleOrder.setVisibility(View.VISIBLE);

        } else if (dataModel.getState() == 1) { //待发货
            // Awaiting shipment shows push-delivery and buy-again. For a presale order whose
            // IsPayWeiKuan is not 1, push-delivery is hidden again and the pay-balance (retainage)
            // button is shown instead. With 1, only push-delivery and buy-again remain.
            holder.txtPushTheDelivery.setVisibility(View.VISIBLE);
            holder.txtBuyAgain.setVisibility(View.VISIBLE);
            if (dataModel.getSaleType()==2) { //预售
                holder.time.setVisibility(View.VISIBLE);
                showJiaoqiTime(dataModel,holder);
                if (dataModel.getIsPayWeiKuan() == 1){
                    holder.retainage.setVisibility(View.GONE);
                }else {
                    holder.txtPushTheDelivery.setVisibility(View.GONE);
                    holder.retainage.setVisibility(View.VISIBLE);
                }
            }else {
                holder.time.setVisibility(View.GONE);
                holder.retainage.setVisibility(View.GONE);
            }
        } else if (dataModel.getState() == 2)  //待收货
        {
            // Awaiting receipt shows the logistics and confirm-receipt buttons. State 3 shows only
            // the review button.
            holder.logistics.setVisibility(View.VISIBLE);
            holder.receipt.setVisibility(View.VISIBLE);

        } else if (dataModel.getState() == 3) //待评价
        {
            holder.evalute.setVisibility(View.VISIBLE);
        } else if (dataModel.getState() == -2 || dataModel.getState() == 90)
        {


        } else if (dataModel.getState() == -3)
        {


        }

        // States -2, 90 and -3, like any other state not listed, reach this point with every
        // action view still hidden from the reset above.
        holder.txtDigit.setText("x" + dataModel.getDigit());

        // Only the first comma-separated image address is loaded. A string with no comma is used
        // whole. The placeholder covers the row while Glide loads.
        String[] strPhotos = dataModel.getGoodsImg().split(",");
        Glide.with(mContext).load(strPhotos[0]).apply(new RequestOptions().placeholder(R.drawable.user_logo_default)).into(holder.shopImg);

        holder.name.setText(dataModel.getGoodsName());
        holder.orderNumbers.setText("订单编号:"+dataModel.getOrderNo());

        // The item count appears twice: as the "x" suffix above and again in this summary in front
        // of the total.
        holder.cmdNumbers.setText("共"+dataModel.getDigit() +"件商品  合计");
        holder.cmdPostage.setText("(免运费)");



        // Each listener captures the position from this bind. The adapter refreshes only through
        // notifyDataSetChanged, so after clear, remove or new data every row is rebound and the
        // captured positions match the list again. orderClickLisenter must already be set by the
        // time a button is tapped.
        holder.logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClickLisenter.clickWuLiu(position);
            }
        });
        holder.evalute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClickLisenter.clickPingJia(position);
            }
        });
        holder.receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClickLisenter.clickShouHuo(position);
            }
        });
        holder.deposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClickLisenter.clickPayDingjin(position);
            }
        });
        holder.payMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClickLisenter.clickPay(position);
            }
        });
        // The detail area reports clickDetail. This is separate from the whole-row click, which
        // the holder sends to MyItemClickListener.
        holder.jump_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClickLisenter.clickDetail(position);
            }
        });
        holder.retainage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClickLisenter.clickPayWeikuan(position);
            }
        });
        holder.cancleOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClickLisenter.clickCancleOrder(position);
            }
        });
        holder.txtPushTheDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClickLisenter.clickPushTheDelivery(position);
            }
        });
        holder.txtBuyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClickLisenter.clickBuyAgain(position);
            }
        });


    }

    /**
     * 删除指定位置的item
     *
     * @param pos
     */
    public void remove(int pos) {
        // A pos outside the list throws IndexOutOfBoundsException. After a removal the full
        // refresh rebinds all rows, so each row after pos moves down by one.
        datasList.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return datasList.size();
    }

    /**
     * Looks up every row view once and keeps the row listeners it was given. The whole item view
     * sends its taps and long presses to this holder.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener, View.OnLongClickListener {

        private TextView shopName,saleType;
        private ImageView shopImg,tagImg;
        private TextView name,price,cmdNumbers,cmdPrice,time;
        private TextView orderNumbers;
        private TextView txtDigit;

        private TextView cmdPostage,retainage,logistics,cancleOrder;
        private TextView payMoney,receipt,evalute,deposit,txtBuyAgain;
        private TextView txtPushTheDelivery,wait_sure_order;

        private LinearLayout jump_layout;


        private MyItemClickListener itemClickListener;

        private MyItemLongClickListener itemLongClickListener;

        public OrderViewHolder(View v, MyItemClickListener itemClickListener, MyItemLongClickListener itemLongClickListener) {
            super(v);
            this.itemClickListener = itemClickListener;
            this.itemLongClickListener = itemLongClickListener;
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);

            txtDigit = (TextView) v.findViewById(R.id.txt_digit);

            evalute = (TextView) v.findViewById(R.id.evalute);
            receipt = (TextView) v.findViewById(R.id.receipt);
            logistics = (TextView) v.findViewById(R.id.check_logistics);
            retainage = (TextView) v.findViewById(R.id.pay_retainage);
            payMoney = (TextView) v.findViewById(R.id.pay_money);
            cancleOrder = (TextView) v.findViewById(R.id.cancle_order);




            shopName = (TextView) v.findViewById(R.id.shop_name);
            saleType = (TextView) v.findViewById(R.id.sale_type);
            shopImg = (ImageView) v.findViewById(R.id.shop_img);
            name = (TextView) v.findViewById(R.id.name);

            orderNumbers = v.findViewById(R.id.order_numbers);
            price = (TextView) v.findViewById(R.id.price);
            time = (TextView) v.findViewById(R.id.time);
            cmdNumbers = (TextView) v.findViewById(R.id.cmd_numbers);
            cmdPrice = (TextView) v.findViewById(R.id.cmd_price);
            cmdPostage = (TextView) v.findViewById(R.id.cmd_postage);

            deposit = (TextView) v.findViewById(R.id.pay_deposit);
            txtPushTheDelivery = (TextView) v.findViewById(R.id.txt_push_the_delivery);

            txtBuyAgain = v.findViewById(R.id.txt_buy_again);

            wait_sure_order = (TextView) v.findViewById(R.id.wait_sure_order);
            jump_layout = v.findViewById(R.id.jump_To_Detail);
        }

        @Override
        public void onClick(View v) {

            if (itemClickListener != null) {
                // getPosition is read at click time, unlike the action buttons, which use the
                // position captured at bind time.
                itemClickListener.onItemClick(v, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returns true even when no listener is set, so the long press is always consumed and
            // no normal click follows it.
            return true;
        }
    }

    /**
     * Callbacks for a row's action buttons. Each callback receives the adapter position the row
     * was bound with.
     */
    public interface OrderClickLisenter{
        void clickWuLiu(int position);
        void clickShouHuo(int position);
        void clickPingJia(int position);

        void clickPay(int position);
        void clickPayDingjin(int position); //付订金
        void clickPayWeikuan(int position); //付尾款
        void clickCancleOrder(int position);
        void clickDetail(int position); //跳转详情
        /*联系商家*/
        void clickContactMerchant(int position);
        /*物品快运催发货*/
        void clickPushTheDelivery(int position);
        //再次购买
        void clickBuyAgain(int position);

    }

    public void setOrderClickLisenter(OrderClickLisenter orderClickLisenter) {
        this.orderClickLisenter = orderClickLisenter;
    }

    /**
     * Parses both the delivery date and the stored today with the day-only pattern, so only the
     * calendar days are compared, never the time of day.
     */
    private void showJiaoqiTime(OrderListContentDataModel dataModel,OrderViewHolder holder){
        DateFormat fmt =new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = fmt.parse(dataModel.getYuShouJiaoQiDate());

            Date fromDate =fmt.parse(nowTime);
            LLog.d("时间数据","现在时间："+nowTime);
            LLog.d("时间数据","结束时间："+dataModel.getYuShouJiaoQiDate());
            long from =date.getTime();

            long to = fromDate.getTime();
            // from minus to is positive only when the delivery date is at least one day after the
            // stored today. For example, tomorrow gives about 86400000 ms and shows the
            // last-delivery text, while today gives 0 and shows the expired text.
            if ((from-to) > 0){
                holder.time.setText("最后交期时间: " + dataModel.getYuShouJiaoQiDate());
            }else {
                holder.time.setText("交期已到期");
            }
        } catch (ParseException e) {
            // When parsing fails, the stack trace is printed and the time text keeps whatever it
            // held before.
            e.printStackTrace();
        }

    }


}
