/*
 * Binds buyer-side after-sales order items to rows showing goods image, name, shop name, sale-type
 * tag, order number, price and a processing-state label. Items are appended through setData and
 * counted by getAdapterItemCount, and BaseRecyclerAdapter creates and binds the holders. The state
 * decides the label text and color, and whether the contact button is visible. Click and
 * long-click listeners are copied into each holder when it is built, so they must be set before
 * rows are created.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.listener.MyItemLongClickListener;
import com.alrezo.tornado.model.bean.OrderDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerUserAdapter  extends BaseRecyclerAdapter<CustomerUserAdapter.ViewHolder> {
    private Context mContext;

    /**
     * Backing list that grows through setData; positions passed to binding index into it.
     */
    private List<OrderDetailsBean.Content> list = new ArrayList<>();

    private MyItemClickListener item;

    private MyItemLongClickListener itemLong;

    public CustomerUserAdapter(Context context){
        mContext = context;
    }

    /**
     * BaseRecyclerAdapter hook for an already inflated view; it passes the same listeners as
     * onCreateViewHolder.
     */
    @Override
    public CustomerUserAdapter.ViewHolder getViewHolder(View view) {
        return new CustomerUserAdapter.ViewHolder(view, item,itemLong);
    }


    @Override
    public CustomerUserAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, boolean b) {
        // Inflating against the parent with attachToRoot false applies the layout params of the
        // row's root and leaves attaching to RecyclerView.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_customer_user, viewGroup,false);
        return new CustomerUserAdapter.ViewHolder(inflate, item, itemLong);
    }

    @Override
    public void onBindViewHolder(CustomerUserAdapter.ViewHolder viewHolder, int i, boolean b) {

        // One lookup per bind; every field below comes from this item.
        OrderDetailsBean.Content content = list.get(i);


        Glide.with(mContext).load(list.get(i).goodsImg).into(viewHolder.img);
        viewHolder.name.setText(list.get(i).goodsName);
        viewHolder.shopName.setText(content.shopName);
        // Same sale-type mapping as the merchant adapter: types 1 to 4 pick the tag text and
        // color, and type 4 also takes its price from discountPrice.
        if (content.saleType==1){
            viewHolder.saleType.setText("现售");
            viewHolder.saleType.setTextColor(mContext.getResources().getColor(R.color.themecolor));
        }else if (content.saleType==2){
            viewHolder.saleType.setText("预售");
            viewHolder.saleType.setTextColor(mContext.getResources().getColor(R.color.btn_orange));
        }else if (content.saleType==3){
            viewHolder.saleType.setText("团购");
            viewHolder.saleType.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
        }else if (content.saleType == 4){
            viewHolder.saleType.setText("活动");
            viewHolder.saleType.setTextColor(mContext.getResources().getColor(R.color.btn_red));
        }
        // Shows the raw order number without a prefix.
        viewHolder.orderNumber.setText(content.orderNo);
        if (content.saleType==4){
            viewHolder.money.setText(""+content.discountPrice);
        }else{
            viewHolder.money.setText(""+content.goodsPrice);
        }

        // Four separate if chains each cover one group of three states: pending shows a red
        // processing label and hides contact, success uses the theme color and hides contact, and
        // failure is red and shows contact. A state matches at most one chain, so their order does
        // not matter. For example, state 9 passes the first chain, gets the exchange-failed label
        // with contact shown in the second, and matches nothing after that.
        if (content.state ==4){
            viewHolder.stateDeal.setText("正在处理");
            viewHolder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            viewHolder.contact.setVisibility(View.GONE);
        }else if (content.state==5){
            viewHolder.stateDeal.setText("退款成功");
            viewHolder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.themecolor));
            viewHolder.contact.setVisibility(View.GONE);
        } else if (content.state ==6){
            viewHolder.stateDeal.setText("退款失败");
            viewHolder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            viewHolder.contact.setVisibility(View.VISIBLE);
        }
        if (content.state ==7){
            viewHolder.stateDeal.setText("正在处理");
            viewHolder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            viewHolder.contact.setVisibility(View.GONE);
        }else if (content.state==8){
            viewHolder.stateDeal.setText("换货成功");
            viewHolder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.themecolor));
            viewHolder.contact.setVisibility(View.GONE);
        } else if (content.state ==9){
            viewHolder.stateDeal.setText("换货失败");
            viewHolder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            viewHolder.contact.setVisibility(View.VISIBLE);
        }
        if (content.state ==10){
            viewHolder.stateDeal.setText("正在处理");
            viewHolder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            viewHolder.contact.setVisibility(View.GONE);
        }else if (content.state ==11){
            viewHolder.stateDeal.setText("退货成功");
            viewHolder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.themecolor));
            viewHolder.contact.setVisibility(View.GONE);
        } else if (content.state ==12){
            viewHolder.stateDeal.setText("退货失败");
            viewHolder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            viewHolder.contact.setVisibility(View.VISIBLE);
        }
        if (content.state ==13){
            viewHolder.stateDeal.setText("正在处理");
            viewHolder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            viewHolder.contact.setVisibility(View.GONE);
        }else if (content.state ==14) {
            viewHolder.stateDeal.setText("保修成功");
            viewHolder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.themecolor));
            viewHolder.contact.setVisibility(View.GONE);
        }else if (content.state ==15){
            viewHolder.stateDeal.setText("保修失败");
            viewHolder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            viewHolder.contact.setVisibility(View.VISIBLE);
        }

        //联系商家
        viewHolder.contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initUserID();
            }

            private void initUserID() {
            }
        });

    }


    /**
     * Looks up the row's views once and forwards whole-row taps and long presses, with the
     * position, to the adapter's listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView img;
        private TextView countDown, saleType, name, orderNumber, money, stateDeal, shopName, contact;
        private MyItemClickListener itemClickListener;

        private MyItemLongClickListener itemLongClickListener;

        public ViewHolder(View itemView, MyItemClickListener itemClickListener, MyItemLongClickListener itemLongClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            this.itemLongClickListener = itemLongClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            saleType = itemView.findViewById(R.id.sale_type);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            orderNumber = itemView.findViewById(R.id.order_number);
            money = itemView.findViewById(R.id.price);
            stateDeal = itemView.findViewById(R.id.state_deal);
            shopName = itemView.findViewById(R.id.shop_name);
            contact = itemView.findViewById(R.id.contact);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // When no listener was set, the tap is ignored.
                itemClickListener.onItemClick(v, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press, so no plain click follows it.
            return true;
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Size of the backing list; BaseRecyclerAdapter uses it as the data row count.
        return list.size();
    }

    /**
     * Appends to the existing rows and redraws; two calls with three items each give six rows.
     */
    public void setData(List<OrderDetailsBean.Content> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holders read this only in their constructor, so it must be set before rows are created.
     */
    public void setOnItemClickListener(MyItemClickListener item){
        this.item = item;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener itemLong){
        this.itemLong = itemLong;
    }

}
