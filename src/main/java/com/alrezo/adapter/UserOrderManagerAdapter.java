/*
 * Lists a user's orders, each row showing the shop, a sale-type badge, prices, the first goods
 * image and a set of action buttons chosen by the order's state and sale type. onBindViewHolder
 * hides every action button, switches on those the state calls for, and wires each button to an
 * OrderClickLisenter method with the row's position. Presale orders also show a deadline line,
 * which showJiaoqiTime computes against the day the adapter was created. The list is supplied with
 * notifyDataChange and shrunk with clear, removeAll or remove, each of which calls
 * notifyDataSetChanged.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.listener.MyItemLongClickListener;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;
import com.alrezo.utils.NumberUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserOrderManagerAdapter extends BaseRecyclerAdapter<UserOrderManagerAdapter.OrderViewHolder> {
    private Context mContext;
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    private OrderClickLisenter orderClickLisenter;
    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Evaluated once, when the adapter is built, so every deadline comparison uses the day of
     * construction and not the day a row is bound.
     */
    String nowTime = sDateFormat.format(Calendar.getInstance().getTime());

    public UserOrderManagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps a reference to the caller's list instead of copying it, so later changes the caller
     * makes to that list show up after the next refresh, and clear() empties the caller's list
     * too.
     */
    public void notifyDataChange(List<OrderListContentDataModel> list) {
        this.datasList = list;
        notifyDataSetChanged();
    }

    public void clear() {
        datasList.clear();
        notifyDataSetChanged();
    }

    public void removeAll(){
        // Swaps in a fresh empty list, which leaves any list passed to notifyDataChange untouched,
        // unlike clear().
        datasList = new ArrayList<>();
        notifyDataSetChanged();
    }

    private MyItemClickListener item;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.item = listener;
    }

    private MyItemLongClickListener itemLong;

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        this.itemLong = listener;
    }

    @Override
    public OrderViewHolder getViewHolder(View view) {
        // The listeners are passed in when the holder is created, so set them before the list is
        // shown.
        return new OrderViewHolder(view, item, itemLong);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_order_manager
                , parent, false);
        OrderViewHolder v = new OrderViewHolder(view, item, itemLong);
        return v;
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, final int position, boolean isItem) {
        OrderListContentDataModel content = datasList.get(position);
        holder.shopName.setText(content.getShopName());
        // Sale types 1 to 4 select the saletype_salenow, saletype_presale, saletype_salegroup and
        // saletype_saleactivity backgrounds. Any other value sets no background, so a recycled row
        // keeps whatever badge it last showed.
        if (content.getSaleType() == 1) {
            holder.saleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if (content.getSaleType() == 2) {
            holder.saleType.setBackgroundResource(R.drawable.saletype_presale);
        } else if (content.getSaleType() == 3) {
            holder.saleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (content.getSaleType() == 4) {
            holder.saleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }

        // Both amounts go through NumberUtils.returnTwo before display: price shows the discount
        // price and cmdPrice shows the total money.
        holder.price.setText(NumberUtils.returnTwo(content.getDiscountPrice()));
        holder.cmdPrice.setText(NumberUtils.returnTwo(content.getTotalMoney()));

        // Every button is hidden first, and each state then switches on only the ones it needs,
        // so a recycled row keeps nothing from an earlier order.
        holder.payMoney.setVisibility(View.GONE);
        holder.deposit.setVisibility(View.GONE);
        holder.cancleOrder.setVisibility(View.GONE);
        holder.txtPushTheDelivery.setVisibility(View.GONE);
        holder.txtBuyAgain.setVisibility(View.GONE);
        holder.retainage.setVisibility(View.GONE);
        holder.logistics.setVisibility(View.GONE);
        holder.receipt.setVisibility(View.GONE);
        holder.evalute.setVisibility(View.GONE);
        // State 0 is the only state that offers cancelling. For sale type 2 the row shows the
        // deadline line and then either the deposit button, when getIsAcceptYuShou is 1, or the
        // wait_sure_order label, when it is 0. Any other sale type shows the pay button and hides
        // the deadline line.
        if (content.getState() == 0) {
            if (content.getSaleType()==2) {
                holder.payMoney.setVisibility(View.GONE);
                holder.time.setVisibility(View.VISIBLE);
                showJiaoqiTime(content, holder);
                if (content.getIsAcceptYuShou()==1) {
                    holder.wait_sure_order.setVisibility(View.GONE);
                    holder.payMoney.setText("支付定金");
                    holder.deposit.setVisibility(View.VISIBLE);
                    holder.wait_sure_order.setVisibility(View.GONE);
                }else if (content.getIsAcceptYuShou()==0){
                    holder.payMoney.setVisibility(View.GONE);
                    holder.wait_sure_order.setVisibility(View.VISIBLE);
                    holder.deposit.setVisibility(View.GONE);
                }
            } else {
                holder.wait_sure_order.setVisibility(View.GONE);
                holder.deposit.setVisibility(View.GONE);
                holder.time.setVisibility(View.GONE);
                holder.payMoney.setVisibility(View.VISIBLE);
            }
            holder.cancleOrder.setVisibility(View.VISIBLE);

        } else if (content.getState() == 1) {
            holder.txtPushTheDelivery.setVisibility(View.VISIBLE);
            holder.txtBuyAgain.setVisibility(View.VISIBLE);
            if (content.getSaleType()==2) {
                holder.time.setVisibility(View.VISIBLE);
                showJiaoqiTime(content, holder);
                if (content.getIsPayWeiKuan()== 1) {
                    holder.retainage.setVisibility(View.GONE);
                } else {
                    holder.txtPushTheDelivery.setVisibility(View.GONE);
                    holder.retainage.setVisibility(View.VISIBLE);
                }
            } else {
                holder.time.setVisibility(View.GONE);
                holder.retainage.setVisibility(View.GONE);
            }
        } else if (content.getState() == 2) {
            holder.logistics.setVisibility(View.VISIBLE);
            holder.receipt.setVisibility(View.VISIBLE);
        } else if (content.getState() == 3) {
            holder.evalute.setVisibility(View.VISIBLE);
        } else if (content.getState() == -2) {

        } else if (content.getState() == 90) {

        } else if (content.getState() == 99) {

        }
        holder.txtDigit.setText("x" + content.getDigit());
        // Only the first entry of a comma-separated image field is loaded: for "a.jpg,b.jpg" that
        // is "a.jpg". The placeholder shows while the image loads, and a null field throws
        // NullPointerException from split.
        Glide.with(mContext).load(content.getGoodsImg().split(",")[0]).apply(new RequestOptions().placeholder(R.drawable.user_logo_default))
                .into(holder.shopImg);
        holder.name.setText(content.getGoodsName());
        holder.orderNumbers.setText("订单编号:" + content.getOrderNo());
        // The same getDigit value feeds both the quantity badge above and this item-count line.
        holder.cmdNumbers.setText("共" + content.getDigit() + "件商品  合计");
        holder.cmdPostage.setText("(免运费)");
        // Each listener calls orderClickLisenter without a null check, so setOrderClickLisenter
        // must be called before any button can be tapped. The position is captured at bind time,
        // and the list methods call notifyDataSetChanged, which rebinds the rows so the captured
        // positions follow the list.
        holder.logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderClickLisenter.clickWuLiu(position);
            }
        });
        holder.evalute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderClickLisenter.clickPingJia(position);
            }
        });
        holder.receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderClickLisenter.clickShouHuo(position);
            }
        });

        holder.deposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderClickLisenter.clickPayDingjin(position);
            }
        });
        holder.payMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderClickLisenter.clickPay(position);
            }
        });
        // The jump_To_Detail area reports clickDetail on its own, separately from the whole-row
        // click that the holder forwards.
        holder.jump_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderClickLisenter.clickDetail(position);
            }
        });
        holder.retainage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderClickLisenter.clickPayWeikuan(position);
            }
        });
        holder.cancleOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderClickLisenter.clickCancleOrder(position);
            }
        });
        holder.txtPushTheDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderClickLisenter.clickPushTheDelivery(position);
            }
        });
        holder.txtBuyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderClickLisenter.clickBuyAgain(position);
            }
        });
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. It refreshes every row
     * rather than signalling a single removal.
     */
    public void remove(int pos) {
        datasList.remove(pos);
        notifyDataSetChanged();
    }


    @Override
    public int getAdapterItemCount() {
        return datasList.size();
    }

    /**
     * Parses the deadline and today as yyyy-MM-dd dates and shows the deadline only while it lies
     * strictly after today. A deadline one day ahead gives a positive difference and is shown,
     * while a deadline equal to today gives 0 and shows the expired text. On a ParseException the
     * stack trace is printed and the time text keeps what it held before.
     */
    private void showJiaoqiTime(OrderListContentDataModel content, OrderViewHolder holder) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = df.parse(content.getYuShouJiaoQiDate());
            Date d2 = df.parse(nowTime);
            LLog.d("时间数据", "现在时间：" + nowTime);
            LLog.d("时间数据", "结束时间："+content.getYuShouJiaoQiDate());
            if (d1.getTime() - d2.getTime() > 0) {
                holder.time.setText("最后交期时间: " + content.getYuShouJiaoQiDate());
            } else {
                holder.time.setText("交期已到期");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    public class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;
        private TextView shopName, saleType, name,
                orderNumbers, price, time, cmdNumbers, cmdPrice,
                cmdPostage, logistics, retainage, payMoney, cancleOrder, evalute, receipt, txtDigit,
                deposit, txtPushTheDelivery, txtBuyAgain, wait_sure_order;
        private ImageView shopImg, tagImg;
        private LinearLayout jump_layout;


        /**
         * Looks up every child view once here, so onBindViewHolder only sets text, visibility and
         * listeners.
         */
        public OrderViewHolder(View itemView, MyItemClickListener itemClickListener,
                               MyItemLongClickListener longClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            itemLongClickListener = longClickListener;
            // Whole-row click and long-click go to the holder itself, which forwards them with its
            // position to the adapter-level listeners when they are present.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            txtDigit = itemView.findViewById(R.id.txt_digit);
            evalute = itemView.findViewById(R.id.evalute);
            receipt = itemView.findViewById(R.id.receipt);
            logistics = itemView.findViewById(R.id.check_logistics);
            retainage = itemView.findViewById(R.id.pay_retainage);
            payMoney = itemView.findViewById(R.id.pay_money);
            cancleOrder = itemView.findViewById(R.id.cancle_order);
            shopName = itemView.findViewById(R.id.shop_name);
            saleType = itemView.findViewById(R.id.sale_type);
            shopImg = itemView.findViewById(R.id.shop_img);
            name = itemView.findViewById(R.id.name);
            orderNumbers = itemView.findViewById(R.id.order_numbers);
            price = itemView.findViewById(R.id.price);
            time = itemView.findViewById(com.gxz.R.id.time);
            cmdNumbers = itemView.findViewById(R.id.cmd_numbers);
            cmdPrice = itemView.findViewById(R.id.cmd_price);
            cmdPostage = itemView.findViewById(R.id.cmd_postage);
            deposit = itemView.findViewById(R.id.pay_deposit);
            txtPushTheDelivery = itemView.findViewById(R.id.txt_push_the_delivery);
            txtBuyAgain = itemView.findViewById(R.id.txt_buy_again);
            wait_sure_order = itemView.findViewById(R.id.wait_sure_order);
            jump_layout =  itemView.findViewById(R.id.jump_To_Detail);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getPosition());
            }

            // Consuming the long press keeps the row click from also firing.
            return true;
        }
    }



    /**
     * Has one callback per action, and each callback receives the adapter position of the row the
     * button belongs to.
     */
    public interface OrderClickLisenter {
        void clickDetail(int position);

        void clickContactMerchant(int position);

        void clickWuLiu(int position);

        void clickPayWeikuan(int position);

        void clickPay(int position);

        void clickShouHuo(int position);

        void clickPingJia(int position);

        void clickCancleOrder(int position);

        void clickPayDingjin(int position);

        void clickPushTheDelivery(int position);

        void clickBuyAgain(int position);
    }

    public void setOrderClickLisenter(OrderClickLisenter orderClickLisenter) {
        this.orderClickLisenter = orderClickLisenter;
    }
}
