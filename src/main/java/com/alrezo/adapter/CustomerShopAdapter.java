/*
 * Lists a merchant's after-sales orders in a RecyclerView and lets the merchant accept or refuse
 * each pending request. setData appends OrderDetailsBean.Content rows, and onBindViewHolder turns
 * each row's saleType and state codes into labels, colours and button visibility. The refuse and
 * agree buttons post a target state code to goods/checkShouHou.do. On a success response the row's
 * state is changed in place and notifyDataSetChanged redraws it, which hides the buttons. Click
 * and long-click listeners must be set before rows are created, because each ViewHolder copies
 * them when it is built.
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
import com.alrezo.MyApplication;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.listener.MyItemLongClickListener;
import com.alrezo.model.bean.BaseBean;
import com.alrezo.model.bean.BaseListBean;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.OrderDetailsBean;
import com.alrezo.tornado.R;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.NetWorkBuilder;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.PreferenceUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CustomerShopAdapter extends BaseRecyclerAdapter<CustomerShopAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Rows in display order. Only setData grows the list and only clear empties it, while the
     * button callbacks change its elements' state in place.
     */
    private List<OrderDetailsBean.Content> list = new ArrayList<>();

    public CustomerShopAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Passes the listeners held at this moment; calling setOnItemClickListener later does not
        // reach holders that already exist.
        return new ViewHolder(view,item,itemLong);
    }

    /**
     * Empties the rows and redraws. Call it before setData to replace the list instead of
     * appending to it.
     */
    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_shop,
                null);
        ViewHolder viewHolder = new ViewHolder(view,item,itemLong);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, boolean isItem) {
        // content is captured by every click handler below, so each handler acts on the row bound
        // here, and its state changes land on the same object that list holds.
        final OrderDetailsBean.Content content = list.get(position);
        Glide.with(mContext).load(list.get(position).goodsImg).into(holder.img);//加载网络图片
        holder.name.setText(list.get(position).goodsName);
        // Sale type codes 1 to 4 each pick a label and a colour; other codes set nothing on this
        // view.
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
        holder.orderNumber.setText("订单编号: "+content.orderNo);
        // Code 4 shows discountPrice and every other code shows goodsPrice, each as its string
        // form.
        if (content.saleType == 4){
            holder.money.setText(content.discountPrice+"");
        }else {
            holder.money.setText(content.goodsPrice+"");
        }
        // recycled rows may have the buttons hidden from a previous item
        holder.refruse.setVisibility(View.VISIBLE);
        holder.argree.setVisibility(View.VISIBLE);
        // Clearing the status text stops a pending row from keeping the label of a terminal row
        // that previously used this holder.
        holder.state.setText("");
        // State codes come in four groups of three: 4 to 6 refund, 7 to 9 exchange, 10 to 12
        // return, 13 to 15 warranty. The first code of a group is pending and shows both buttons
        // with matching captions. The second is success and the third is failure; both hide the
        // buttons and show a coloured status.
        if (content.state == 4){
            holder.refruse.setText("拒绝退款");
            holder.argree.setText("同意退款");
        }else if (content.state == 5){
            holder.refruse.setVisibility(View.GONE);
            holder.argree.setVisibility(View.GONE);
            holder.state.setText("退款成功");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.themecolor));
        }else if (content.state == 6){
            holder.refruse.setVisibility(View.GONE);
            holder.argree.setVisibility(View.GONE);
            holder.state.setText("退款失败");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.red));
        }else if (content.state == 7){
            holder.refruse.setText("拒绝换货");
            holder.argree.setText("同意换货");
        }else if (content.state == 8){
            holder.refruse.setVisibility(View.GONE);
            holder.argree.setVisibility(View.GONE);
            holder.state.setText("换货成功");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.themecolor));
        }else if (content.state == 9){
            holder.refruse.setVisibility(View.GONE);
            holder.argree.setVisibility(View.GONE);
            holder.state.setText("换货失败");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.red));
        }else if (content.state == 10){
            holder.refruse.setText("拒绝退货");
            holder.argree.setText("同意退货");
        }else if (content.state == 11){
            holder.refruse.setVisibility(View.GONE);
            holder.argree.setVisibility(View.GONE);
            holder.state.setText("退货成功");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.themecolor));
        }else if (content.state == 12){
            holder.refruse.setVisibility(View.GONE);
            holder.argree.setVisibility(View.GONE);
            holder.state.setText("退货失败");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.red));
        }else if (content.state == 13){
            holder.refruse.setText("拒绝保修");
            holder.argree.setText("同意保修");
        }else if (content.state == 14){
            holder.refruse.setVisibility(View.GONE);
            holder.argree.setVisibility(View.GONE);
            holder.state.setText("保修成功");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.themecolor));
        }else if (content.state == 15){
            holder.refruse.setVisibility(View.GONE);
            holder.argree.setVisibility(View.GONE);
            holder.state.setText("保修失败");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.red));
        }else {
            holder.refruse.setVisibility(View.GONE);
            holder.argree.setVisibility(View.GONE);
        }

        // A new listener is made on every bind, so it always refers to the content of the row
        // currently shown.
        holder.contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initUserID();
            }

            // Posts the row's userID as userIDs to user/getUsersData.do. A 1 from GsonUtils.isJson
            // is shown as the BaseBean error text, and a network failure as the exception message.
            private void initUserID() {
                Map<String, String> map = new HashMap<>();
                map.put("userIDs", content.userID + "");
                ((NetWorkBuilder)NetWorkUtils.post()
                        .url(Constants.BASE_URL + "user/getUsersData.do"))
                        .params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("qqq", response + "::::::");
                        if (GsonUtils.isJson(response) == 0){
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseListBean>(){}.getType();
                            BaseListBean bean = gson.fromJson(response,type);
                            if (content.userID > 0){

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
        // Refuse sends the failure code of the pending group, which is the pending state plus 2: 4
        // sends "6", 7 sends "9", 10 sends "12" and 13 sends "15". Any other state sends nothing,
        // and the buttons are hidden for those states anyway.
        holder.refruse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

            private void initRefruse(String type) {
                Map<String,String> map = new HashMap<>();
                // Both ids come from preferences and default to 0 when absent. shouHouType carries
                // the target state code chosen by the caller.
                map.put("userID", PreferenceUtils.getPrefInt(MyApplication.applicationContext,"userID",0) + "");
                map.put("merchantID", PreferenceUtils.getPrefInt(MyApplication.applicationContext,"merchantID",0) + "");
                map.put("orderNo",content.orderNo);
                map.put("shouHouType",type);
                ((NetWorkBuilder)NetWorkUtils.post().url(Constants.BASE_URL + "goods/checkShouHou.do"))
                        .params(map)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("qqq",response+"::::处理成功");
                        // On a 0 from GsonUtils.isJson the row moves to the same failure code that
                        // was sent and the list is redrawn, so the bind above hides both buttons.
                        // For example, state 10 becomes 12 and shows the red return-failure
                        // status.
                        if(GsonUtils.isJson(response) == 0){
                            Toast.makeText(mContext, "处理成功", Toast.LENGTH_SHORT).show();
                            if (content.state == 4){
                                content.state = 6;
                            }else if (content.state == 7){
                                content.state = 9;
                            }else if (content.state == 10){
                                content.state = 12;
                            }else if (content.state == 13){
                                content.state = 15;
                            }
                            notifyDataSetChanged();
                        }else if(GsonUtils.isJson(response) == 1){
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseBean>(){}.getType();
                            BaseBean bean = gson.fromJson(response,type);
                            Toast.makeText(mContext, bean.error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        // Agree sends the success code, which is the pending state plus 1: 4 sends "5", 7 sends
        // "8", 10 sends "11" and 13 sends "14".
        holder.argree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

            // Builds the same request as the refuse path; only the shouHouType value differs.
            private void initSubmit(String state) {
                Map<String,String> map = new HashMap<>();
                map.put("userID", PreferenceUtils.getPrefInt(MyApplication.applicationContext,"userID",0) + "");
                map.put("merchantID", PreferenceUtils.getPrefInt(MyApplication.applicationContext,"merchantID",0) + "");
                map.put("orderNo",content.orderNo);
                map.put("shouHouType",state);
                ((NetWorkBuilder)NetWorkUtils.post().url(Constants.BASE_URL + "goods/checkShouHou.do"))
                        .params(map)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("qqq",response+"::::处理成功");
                        // Mirrors the refuse path with the success codes. For example, state 4
                        // becomes 5, the buttons disappear and the row shows the theme-coloured
                        // refund-success status.
                        if(GsonUtils.isJson(response) == 0){
                            Toast.makeText(mContext, "处理成功", Toast.LENGTH_SHORT).show();
                            if (content.state == 4){
                                content.state = 5;
                            }else if (content.state == 7){
                                content.state = 8;
                            }else if (content.state == 10){
                                content.state = 11;
                            }else if (content.state == 13){
                                content.state = 14;
                            }
                            notifyDataSetChanged();
                        }else if(GsonUtils.isJson(response) == 1){
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseBean>(){}.getType();
                            BaseBean bean = gson.fromJson(response,type);
                            Toast.makeText(mContext, bean.error, Toast.LENGTH_SHORT).show();
                            // Only this agree error path posts a FirstEvent on the default
                            // EventBus, after the error text is shown; subscribers registered for
                            // FirstEvent receive it.
                            EventBus.getDefault().post(new FirstEvent("finishRes"));
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // The row count is simply the size of list.
        return list.size();
    }

    //添加方法
    public void setData(List<OrderDetailsBean.Content> newDatas) {
        // Appends rather than replaces, so repeated calls add to the end; call clear first to
        // reload from scratch.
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
        private TextView countDown,saleType,name,orderNumber,money,state,contact,refruse,argree;
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;
        private ImageView img;
        public ViewHolder(View itemView,MyItemClickListener itemClickListener,MyItemLongClickListener longClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            this.itemLongClickListener = longClickListener;
            // The holder itself handles both events for the row view and passes them on.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            this.saleType = (TextView) itemView.findViewById(R.id.sale_type);
            this.img = (ImageView) itemView.findViewById(R.id.img);
            this.name = (TextView) itemView.findViewById(R.id.name);
            this.orderNumber = (TextView) itemView.findViewById(R.id.order_number);
            this.money = (TextView) itemView.findViewById(R.id.price);
            this.state = (TextView) itemView.findViewById(R.id.shouHouState);
            this.contact = (TextView) itemView.findViewById(R.id.contact);
            this.refruse = (TextView) itemView.findViewById(R.id.refruse);
            this.argree = (TextView) itemView.findViewById(R.id.argee);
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
