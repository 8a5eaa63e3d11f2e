/*
 * Binds merchant-side after-sales order items to rows. Each row shows the goods image, name,
 * sale-type tag, order number and price, and its state shows either refuse/agree buttons or a
 * final result label. Items enter through setData, which appends, and leave through clear.
 * BaseRecyclerAdapter creates holders through onCreateViewHolder or getViewHolder and fills them
 * in onBindViewHolder. Each holder copies the click and long-click listeners when it is built, so
 * those listeners must be set first. The refuse and agree handlers turn a pending state into a
 * target state code and put it in a request map with the logged-in user from FengViewModel.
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
import com.alrezo.tornado.uiv2.FengViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerShopAdapter extends BaseRecyclerAdapter<CustomerShopAdapter.ViewHolder> {


    /**
     * Used for Glide loads and color lookups during binding.
     */
    private Context mContext;

    /**
     * Backing list: row positions index into it, setData appends to it and clear empties it.
     */
    private List<OrderDetailsBean.Content> list = new ArrayList<>();

    /**
     * Copied into each ViewHolder at construction, so replacing it later does not reach holders
     * that already exist.
     */
    private MyItemClickListener item;

    private MyItemLongClickListener itemLong;

    public CustomerShopAdapter(Context context){
        mContext = context;
    }

    /**
     * BaseRecyclerAdapter hook that wraps an already inflated view; it passes the same two
     * listeners as onCreateViewHolder so both creation paths behave alike.
     */
    @Override
        public CustomerShopAdapter.ViewHolder getViewHolder(View view) {
        return new CustomerShopAdapter.ViewHolder(view, item,itemLong);
    }

    /**
     * Empties the list and redraws, so clear followed by setData replaces the rows instead of
     * appending to them.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public CustomerShopAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, boolean b) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_customer_shop, null);
        return new CustomerShopAdapter.ViewHolder(inflate, item, itemLong);
    }

    @Override
    public void onBindViewHolder(CustomerShopAdapter.ViewHolder viewHolder, int i, boolean b) {

        // Captured as an effectively final local so the click handlers created below read this
        // row's orderNo, userID and state when tapped; each rebind installs new handlers for the
        // new item.
        OrderDetailsBean.Content content = list.get(i);

        Glide.with(mContext).load(list.get(i).goodsImg).into(viewHolder.img);
        viewHolder.name.setText(list.get(i).goodsName);

        // Sale types 1 to 4 each pick a tag text and color (current sale, presale, group buy,
        // activity); type 4 also decides the price source below.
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

        viewHolder.orderNumber.setText("订单编号: "+content.orderNo);
        // Type 4 shows discountPrice and every other type shows goodsPrice; the empty-string
        // prefix turns the numeric field into text.
        if (content.saleType==4){
            viewHolder.money.setText(""+content.discountPrice);
        }else{
            viewHolder.money.setText(""+content.goodsPrice);
        }

        viewHolder.refruse.setVisibility(View.VISIBLE);
        viewHolder.argree.setVisibility(View.VISIBLE);
        viewHolder.state.setText("");
        // States form four groups of three: 4, 7, 10 and 13 are pending and keep both buttons with
        // renamed text; the next value in each group is success (theme color) and the one after is
        // failure (red), both hiding the buttons. For example, state 10 shows the return buttons,
        // and state 12 hides them and shows the return-failed label in red.
        if (content.state ==4){
            // Pending branches only change button text; visibility and the label are reset above
            // so a recycled holder shows both buttons again.
            viewHolder.refruse.setText("拒绝退款");
            viewHolder.argree.setText("同意退款");
        }else if (content.state==5){
            viewHolder.refruse.setVisibility(View.GONE);
            viewHolder.argree.setVisibility(View.GONE);
            viewHolder.state.setText("退款成功");
            viewHolder.state.setTextColor(mContext.getResources().getColor(R.color.themecolor));
        } else if (content.state ==6){
            viewHolder.refruse.setVisibility(View.GONE);
            viewHolder.argree.setVisibility(View.GONE);
            viewHolder.state.setText("退款失败");
            viewHolder.state.setTextColor(mContext.getResources().getColor(R.color.red));
        }else if (content.state==7){
            viewHolder.refruse.setText("拒绝换货");
            viewHolder.argree.setText("同意换货");
        }else if (content.state ==8){
            viewHolder.refruse.setVisibility(View.GONE);
            viewHolder.argree.setVisibility(View.GONE);
            viewHolder.state.setText("换货成功");
            viewHolder.state.setTextColor(mContext.getResources().getColor(R.color.themecolor));
        }else if (content.state ==9){
            viewHolder.refruse.setVisibility(View.GONE);
            viewHolder.argree.setVisibility(View.GONE);
            viewHolder.state.setText("换货失败");
            viewHolder.state.setTextColor(mContext.getResources().getColor(R.color.red));
        }else if (content.state==10){
            viewHolder.refruse.setText("拒绝退货");
            viewHolder.argree.setText("同意退货");
        }else if (content.state ==11){
            viewHolder.refruse.setVisibility(View.GONE);
            viewHolder.argree.setVisibility(View.GONE);
            viewHolder.state.setText("退货成功");
            viewHolder.state.setTextColor(mContext.getResources().getColor(R.color.themecolor));
        }else if (content.state ==12){
            viewHolder.refruse.setVisibility(View.GONE);
            viewHolder.argree.setVisibility(View.GONE);
            viewHolder.state.setText("退货失败");
            viewHolder.state.setTextColor(mContext.getResources().getColor(R.color.red));
        }else if (content.state==13){
            viewHolder.refruse.setText("拒绝保修");
            viewHolder.argree.setText("同意保修");
        }else if (content.state ==14){
            viewHolder.refruse.setVisibility(View.GONE);
            viewHolder.argree.setVisibility(View.GONE);
            viewHolder.state.setText("保修成功");
            viewHolder.state.setTextColor(mContext.getResources().getColor(R.color.themecolor));
        }else if (content.state ==15){
            viewHolder.refruse.setVisibility(View.GONE);
            viewHolder.argree.setVisibility(View.GONE);
            viewHolder.state.setText("保修失败");
            viewHolder.state.setTextColor(mContext.getResources().getColor(R.color.red));
        }else{
            // Any state outside 4 to 15 hides both buttons and keeps the label cleared by the
            // reset above.
            viewHolder.refruse.setVisibility(View.GONE);
            viewHolder.argree.setVisibility(View.GONE);
        }

        //联系买家
        viewHolder.contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initUserID();
            }

            private void initUserID() {
                Map<String,String> map=new HashMap<>();
                map.put("userIDs",""+content.userID);
            }
        });

        //点击事件
        viewHolder.refruse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content.state == 4){
                    initRefruse("6");
                }else if (content.state == 7){
                    initRefruse("9");
                }else if (content.state == 10){
                    initRefruse("12");
                }else if (content.state == 13){
                    initRefruse("15");
                }
            }

            // The request fields are the logged-in user's userID and merchantID, this row's
            // orderNo and the target code as shouHouType.
            private void initRefruse(String s) {
                Map<String,String> map=new HashMap<>();
                map.put("userID",""+FengViewModel.getUserBean().getUserID());
                map.put("merchantID",""+FengViewModel.getUserBean().getMerchantID());
                map.put("orderNo",content.orderNo);
                map.put("shouHouType",s);
            }
        });

        viewHolder.argree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree turns each pending state into its success code, which is one above it
                // (4→5, 7→8, 10→11, 13→14), matching the labels shown for those states in
                // onBindViewHolder.
                if (content.state == 4){
                    initSubmit("5");
                }else if (content.state == 7){
                    initSubmit("8");
                }else if (content.state == 10){
                    initSubmit("11");
                }else if (content.state == 13){
                    initSubmit("14");
                }
            }

            // Builds the same fields as initRefruse and differs only in the code, so both handlers
            // must stay in step with the state groups in onBindViewHolder.
            private void initSubmit(final String state) {
                Map<String, String> map = new HashMap<>();
                map.put("userID", "" + FengViewModel.getUserBean().getUserID());
                map.put("merchantID", "" + FengViewModel.getUserBean().getMerchantID());
                map.put("orderNo",content.orderNo);
                map.put("shouHouType",state);
            }
        });

    }


    /**
     * Looks up the row's views once and forwards taps and long presses on the whole row, with the
     * row position, to the adapter-level listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView img;
        private TextView countDown, saleType, name, orderNumber, money, state, contact,refruse,argree;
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
            state = itemView.findViewById(R.id.shouHouState);
            contact = itemView.findViewById(R.id.contact);
            refruse = itemView.findViewById(R.id.refruse);
            argree = itemView.findViewById(R.id.argee);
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
            // Returning true consumes the long press even with no listener, so the row's plain
            // click does not also fire after it.
            return true;
        }
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    /**
     * Appends instead of replacing: two calls with two items each give four rows. Call clear first
     * to replace the rows; a null argument makes addAll throw NullPointerException.
     */
    public void setData(List<OrderDetailsBean.Content> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Takes effect only for holders created after this call, because each holder copies the
     * listener in its constructor.
     */
    public void setOnItemClickListener(MyItemClickListener item){
        this.item = item;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener itemLong){
        this.itemLong = itemLong;
    }
}
