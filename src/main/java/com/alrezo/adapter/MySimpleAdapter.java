/*
 * Binds a list of goods entries into a refreshable RecyclerView, showing image, name, price, buyer
 * count and shop name, with a sale-type badge drawn before the name. The row layout comes from
 * mLayoutResId, which resetLayout changes for holders inflated afterwards. Callers swap data
 * through notifyDataChange, removeAll or clear, and each of these calls notifyDataSetChanged.
 * Holders built by onCreateViewHolder look up their views and wire click and long-click callbacks,
 * while holders from getViewHolder get neither. Tapping the shop-name strip opens the shop detail
 * screen for the entry's merchant.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.listener.MyItemLongClickListener;
import com.alrezo.model.bean.GoodsListBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MySimpleAdapter extends BaseRecyclerAdapter<MySimpleAdapter.SimpleAdapterViewHolder> {

    private Context mContext;

    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;

    /**
     * Layout ids a caller can pass to resetLayout to switch between grid and list rows.
     */
    public static final int GRID_LAYOUT_ID = R.layout.item_fisheries_grid;
    public static final int LIST_LAYOUT_ID = R.layout.item_fisheries_list;


    private List<GoodsListBean.Content> datasList = new ArrayList<>();
    private int width;


    /**
     * Read only in onCreateViewHolder, so holders already inflated keep the layout they were
     * created with.
     */
    private int mLayoutResId = R.layout.item_fisheries_list;

    public void resetLayout(int layoutId) {
        this.mLayoutResId = layoutId;
    }

    public MySimpleAdapter(Context context, int w) {
        super();
        this.mContext = context;
        this.width = w;
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        // Passing true makes the holder look up its views and attach listeners. The listeners are
        // captured now, so holders created before setOnItemClickListener or
        // setOnItemLongClickListener keep null ones.
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true, item, itemLong);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        // The position indexes datasList directly and must be below getAdapterItemCount.
        final GoodsListBean.Content content = datasList.get(position);
        Glide.with(mContext).load(content.goodsImg).into(holder.img);
        // the first two characters are replaced by the sale type badge
        SpannableString spannableString = new SpannableString("占位"+" "+content.goodsName);
        holder.price.setText("¥"+StringUtils.doubletostring(content.discountPrice,2));
        if (content.saleType==1){
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_salenow);
            // The badge is twice the text size wide and one text size tall. For example, a 42 px
            // text size gives an 84 x 42 px drawable.
            drawable.setBounds(0,0,(int)(holder.nameTv.getTextSize()*2),(int)holder.nameTv.getTextSize());
            // The span covers indices 0 up to 2 (end exclusive), which are exactly the two
            // placeholder characters, so the space and the name after them stay as text.
            spannableString.setSpan(new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM),0,2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(spannableString);
        }else if (content.saleType==2){
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_presale);
            drawable.setBounds(0,0,(int)(holder.nameTv.getTextSize()*2),(int)holder.nameTv.getTextSize());
            spannableString.setSpan(new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM),0,2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(spannableString);
        }else if (content.saleType==3){
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_salegroup);
            drawable.setBounds(0,0,(int)(holder.nameTv.getTextSize()*2),(int)holder.nameTv.getTextSize());
            spannableString.setSpan(new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM),0,2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(spannableString);
            // Group-buy entries overwrite the price set above with discountPrice concatenated
            // directly, without going through StringUtils.doubletostring.
            holder.price.setText("¥"+content.discountPrice);
        }else if (content.saleType==4){
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_saleactivity);
            drawable.setBounds(0,0,(int)(holder.nameTv.getTextSize()*2),(int)holder.nameTv.getTextSize());
            spannableString.setSpan(new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM),0,2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(spannableString);
        }else {
            // Any other saleType shows the bare name with no placeholder characters.
            holder.nameTv.setText(content.goodsName);
        }
        holder.peopleNum.setText(content.xiaoLiang+"人付款");
        holder.shopName.setText(content.shopName);
        holder.mLinearLayout.setVisibility(View.VISIBLE);
        // A new listener is attached on every bind and captures this entry, so a recycled row
        // opens the merchant of the entry it currently shows.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailsActivity2.intentThere(mContext, content.merchantID);
            }
        });
    }

    /**
     * Only holders created after this call receive the listener.
     */
    public void setOnItemClickListener(MyItemClickListener myItemClickListener) {
        this.item = myItemClickListener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener myItemLongClickListener) {
        this.itemLong = myItemLongClickListener;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // There is a single view type, so every row uses the current mLayoutResId.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list, for example one passed to notifyDataChange, counts as zero rows.
        return datasList == null ? 0 : datasList.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Passing false leaves every view field null and attaches no click handling to this
        // holder.
        return new SimpleAdapterViewHolder(view, false, item, itemLong);
    }

    public void removeAll() {
        // A fresh list is assigned instead of clearing the old one, so a list the caller passed in
        // earlier is left untouched.
        datasList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void notifyDataChange(List<GoodsListBean.Content> list) {
        // The caller's list is stored by reference, not copied, so the caller's later edits show
        // after the next notify.
        datasList = list;

        notifyDataSetChanged();
    }

    /**
     * There is no bounds check, so an out-of-range position throws from List.get.
     */
    public GoodsListBean.Content getItem(int postion) {
        return datasList.get(postion);
    }

    public void clear() {
        // This empties the current list in place, which is the caller's own list if it came from
        // notifyDataChange.
        datasList.clear();
        notifyDataSetChanged();
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public ImageView img;
        /**
         * ageTv and price both look up R.id.price, so they refer to the same view.
         */
        public TextView nameTv, ageTv;
        private TextView price,peopleNum,shopName;
        public ImageView typeImg;
        private LinearLayout mLinearLayout;

        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;

        public SimpleAdapterViewHolder(View itemView, boolean isItem,
                                       MyItemClickListener itemClickListener,
                                       MyItemLongClickListener longClickListener) {
            super(itemView);
            // Views and listeners are set only for item holders, so all fields stay null
            // otherwise.
            if (isItem) {
                this.itemClickListener = itemClickListener;
                this.itemLongClickListener = longClickListener;
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
                nameTv = (TextView) itemView.findViewById(R.id.name);
                ageTv = (TextView) itemView.findViewById(R.id.price);
                img = (ImageView) itemView.findViewById(R.id.img);

                price = (TextView)itemView.findViewById(R.id.price);
                peopleNum = (TextView)itemView.findViewById(R.id.people_num);
                shopName = (TextView)itemView.findViewById(R.id.text_view_shop_name);
                mLinearLayout = (LinearLayout)itemView.findViewById(R.id.linear_layout_shop_name);

            }
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // The listener receives the image view, not the clicked row view, together with
                // the adapter position.
                itemClickListener.onItemClick(img, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(view, getPosition());
            }
            // Returning true consumes the long press even when no listener is set.
            return true;
        }
    }
}
