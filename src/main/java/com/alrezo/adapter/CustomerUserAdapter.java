/*
 * Lists a customer's after-sales orders in a RecyclerView, read-only apart from a contact action.
 * setData appends OrderDetailsBean.Content rows, and onBindViewHolder turns each row's saleType
 * and state codes into labels and colours, showing the contact view only after a request has
 * failed. Tapping contact posts the row's merchantID to user/getUserByM.do and parses the reply as
 * a UserBean. ViewHolders copy the click listeners when they are built, so the listeners must be
 * set before rows are created.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.listener.MyItemLongClickListener;
import com.alrezo.model.bean.BaseBean;
import com.alrezo.model.bean.OrderDetailsBean;
import com.alrezo.model.bean.UserBean;
import com.alrezo.tornado.R;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.NetWorkUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CustomerUserAdapter extends BaseRecyclerAdapter<CustomerUserAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Rows in display order. Only setData changes the list, and there is no clear here, so rows
     * only accumulate.
     */
    private List<OrderDetailsBean.Content> list = new ArrayList<>();

    public CustomerUserAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Passes the listeners held now; holders built before a later setter call keep the old
        // ones.
        return new ViewHolder(view,item,itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_user,
                parent,false);
        ViewHolder viewHolder = new ViewHolder(view,item,itemLong);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        // content is captured by the contact listener below, so a tap acts on the row bound here.
        final OrderDetailsBean.Content content = list.get(position);
        Glide.with(mContext).load(list.get(position).goodsImg).into(holder.img);//加载网络图片
        holder.name.setText(list.get(position).goodsName);
        // Unlike the merchant-side row, this row also shows the shop name.
        holder.shopName.setText(content.shopName);
        if (content.saleType == 1){
            holder.saleType.setText("现售");
            holder.saleType.setTextColor(mContext.getResources().getColor(R.color.themecolor));
        }else if (content.saleType == 2){
            holder.saleType.setText("预售");
            holder.saleType.setTextColor(mContext.getResources().getColor(R.color.btn_orange));
        }else if (content.saleType == 3){
            holder.saleType.setText("团购");
            holder.saleType.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
        }else if(content.saleType == 4){
            holder.saleType.setText("活动");
            holder.saleType.setTextColor(mContext.getResources().getColor(R.color.btn_red));
        }
        // The order number is shown on its own, without a caption.
        holder.orderNumber.setText(content.orderNo);
        // Sale type 4 shows discountPrice and every other code shows goodsPrice.
        if (content.saleType == 4){
            holder.money.setText(content.discountPrice+"");
        }else {
            holder.money.setText(content.goodsPrice+"");
        }
        // States come in groups of three: 4 to 6 refund, 7 to 9 exchange, 10 to 12 return, 13 to
        // 15 warranty. Pending shows a red in-progress label, success a theme-coloured label, and
        // failure a red label plus the contact view. Each group has its own if chain, and at most
        // one chain matches because the codes are distinct.
        if (content.state == 4){
            holder.stateDeal.setText("正在处理");
            holder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.contact.setVisibility(View.GONE);
        }else if (content.state == 5){
            holder.stateDeal.setText("退款成功");
            holder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.themecolor));
            holder.contact.setVisibility(View.GONE);
        }else if (content.state == 6){
            holder.stateDeal.setText("退款失败");
            holder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            // Contact becomes visible only for the failure codes 6, 9, 12 and 15, and is hidden
            // for every pending and success code.
            holder.contact.setVisibility(View.VISIBLE);
        }

        if (content.state == 7){
            holder.stateDeal.setText("正在处理");
            holder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.contact.setVisibility(View.GONE);
        }else if (content.state == 8){
            holder.stateDeal.setText("换货成功");
            holder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.themecolor));
            holder.contact.setVisibility(View.GONE);
        }else if (content.state == 9){
            holder.stateDeal.setText("换货失败");
            holder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.contact.setVisibility(View.VISIBLE);
        }

        if (content.state == 10){
            holder.stateDeal.setText("正在处理");
            holder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.contact.setVisibility(View.GONE);
        }else if (content.state == 11){
            holder.stateDeal.setText("退货成功");
            holder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.themecolor));
            holder.contact.setVisibility(View.GONE);
        }else if (content.state == 12){
            holder.stateDeal.setText("退货失败");
            holder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.contact.setVisibility(View.VISIBLE);
        }

        if (content.state == 13){
            holder.stateDeal.setText("正在处理");
            holder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.contact.setVisibility(View.GONE);
        }else if (content.state == 14){
            holder.stateDeal.setText("保修成功");
            holder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.themecolor));
            holder.contact.setVisibility(View.GONE);
        }else if (content.state == 15){
            holder.stateDeal.setText("保修失败");
            holder.stateDeal.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.contact.setVisibility(View.VISIBLE);
        }

        // A new listener is made on every bind, so it always uses the merchantID of the row
        // currently shown.
        holder.contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initUserID();
            }

            // Sends the row's merchantID. A 1 from GsonUtils.isJson is shown as the BaseBean error
            // text, and a network failure as the exception message.
            private void initUserID() {
                NetWorkUtils.post().url(Constants.BASE_URL + "user/getUserByM.do")
                        .addParams("merchantID", content.merchantID + "")
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("qqq", response + "::::");
                        if (GsonUtils.isJson(response) == 0){
                            Gson gson = new Gson();
                            Type type = new TypeToken<UserBean>(){}.getType();
                            UserBean bean = gson.fromJson(response,type);
                            // A 0 response must carry a content object, because its userID is read
                            // directly here.
                            if (bean.content.userID > 0){

                            }
                        }else if (GsonUtils.isJson(response) == 1){
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseBean>(){}.getType();
                            BaseBean bean = gson.fromJson(response,type);
                            Toast.makeText(mContext, bean.error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    //添加方法
    public void setData(List<OrderDetailsBean.Content> newDatas) {
        // Appends rather than replaces, so repeated calls add to the end of the list.
        list.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Copied into each ViewHolder when it is created, not read at click time.
     */
    private MyItemClickListener item;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.item = listener;
    }


    private MyItemLongClickListener itemLong;

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        this.itemLong = listener;
    }

    /**
     * Holds one row's views and forwards whole-row clicks and long presses to the listeners given
     * at construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView countDown,saleType,name,orderNumber,money,stateDeal,shopName,contact;
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;
        private ImageView img;
        public ViewHolder(View itemView,MyItemClickListener itemClickListener,MyItemLongClickListener longClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            this.itemLongClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            this.saleType = (TextView) itemView.findViewById(R.id.sale_type);
            this.img = (ImageView) itemView.findViewById(R.id.img);
            this.name = (TextView) itemView.findViewById(R.id.name);
            this.orderNumber = (TextView) itemView.findViewById(R.id.order_number);
            this.money = (TextView) itemView.findViewById(R.id.price);
            this.stateDeal = (TextView) itemView.findViewById(R.id.state_deal);
            this.shopName = (TextView) itemView.findViewById(R.id.shop_name);
            this.contact = (TextView) itemView.findViewById(R.id.contact);

        }


        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // Passes the clicked view and the holder's position at the moment of the click.
                itemClickListener.onItemClick(view, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(view, getPosition());
            }
            // Returns true even with no listener set, so a long press is always consumed and never
            // also fires the row click.
            return true;
        }
    }
}
