/*
 * Shows goods from GoodsListBean.Content in a refreshable RecyclerView, in a list or grid layout
 * chosen through resetLayout. Each row shows an image, a name led by a sale-type badge drawn as an
 * ImageSpan, a price, a buyer count, and a shop name that opens ShopDetailsActivity2 for the
 * item's merchant. The click and long-click listeners are handed to each holder when it is built,
 * so they take effect only on holders created after they are set. notifyDataChange or removeAll
 * replaces the data, and clear empties it in place.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.listener.MyItemLongClickListener;
import com.alrezo.tornado.model.bean.GoodsListBean;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MySimpleAdapter extends BaseRecyclerAdapter<MySimpleAdapter.SimpleAdapterViewHolder> {

    public static final int LIST_LAYOUT_ID = R.layout.item_fisheries_list;
    public static final int GRID_LAYOUT_ID = R.layout.item_fisheries_grid;
    private Context mContext;
    private List<GoodsListBean.Content> datasList = new ArrayList<>();
    /**
     * Read only when a holder is created. resetLayout triggers no redraw, so holders already built
     * keep their old layout.
     */
    private int mLayoutResId = LIST_LAYOUT_ID;
    private int width;
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;


    public MySimpleAdapter(Context context, int width) {
        mContext = context;
        this.width = width;
    }

    public void resetLayout(int layoutId) {
        mLayoutResId = layoutId;
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        // Passing true marks a data item, so the holder looks up its views and attaches its
        // listeners.
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(itemView, true, item, itemLong);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        GoodsListBean.Content content = datasList.get(position);
        Glide.with(mContext).load(content.goodsImg).into(holder.img);
        // The first two characters are a placeholder that the badge image covers, and the space
        // keeps the badge apart from the name.
        SpannableString span = new SpannableString("占位" + " " + content.goodsName);

        // Shows the price rounded to two decimals through StringUtils. Sale type 3 overwrites it
        // below.
        holder.price.setText("¥" + StringUtils.doubleToString(content.discountPrice, 2));
        // A sale type outside 1 to 4 shows the plain name with no badge.
        if (content.saleType == 1) {
            //立即购买
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_salenow);
            // The badge is twice the text size wide and one text size high, so 14 px text gives a
            // 28 by 14 badge.
            drawable.setBounds(0, 0, (int) (holder.nameTv.getTextSize() * 2), (int) holder.nameTv.getTextSize());
            // An alignment of 1 is ImageSpan.ALIGN_BASELINE, so the badge sits on the text
            // baseline.
            ImageSpan imageSpan = new ImageSpan(drawable, 1);
            span.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(span);
        } else if (content.saleType == 2) {
            //预售
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_presale);
            drawable.setBounds(0, 0, (int) (holder.nameTv.getTextSize() * 2), (int) holder.nameTv.getTextSize());
            ImageSpan imageSpan = new ImageSpan(drawable, 1);
            span.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(span);
        } else if (content.saleType == 3) {
            //拼团购买
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_salegroup);
            drawable.setBounds(0, 0, (int) (holder.nameTv.getTextSize() * 2), (int) holder.nameTv.getTextSize());
            ImageSpan imageSpan = new ImageSpan(drawable, 1);
            span.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(span);
            // For this sale type the price is the raw number, with no two-decimal rounding.
            holder.price.setText("¥" + content.discountPrice);
        } else if (content.saleType == 4) {
            //活动销售
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_saleactivity);
            drawable.setBounds(0, 0, (int) (holder.nameTv.getTextSize() * 2), (int) holder.nameTv.getTextSize());
            ImageSpan imageSpan = new ImageSpan(drawable, 1);
            span.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(span);
        } else {
            holder.nameTv.setText(content.goodsName);
        }

        holder.peopleNum.setText(content.xiaoLiang +"人付款");
        holder.shopName.setText(content.shopName);

        holder.mLinearLayout.setVisibility(View.VISIBLE);

        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the merchant of the item bound at the time this listener was attached.
                ShopDetailsActivity2.intentThere(mContext,content.merchantID);
            }
        });
    }

    public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
        this.item = mItemClickListener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener longClickListener) {
        this.itemLong = longClickListener;
    }

    /**
     * Non-item views get false, so they have no view lookups and no listeners, and their fields
     * stay null.
     */
    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, false, item, itemLong);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every item has the same view type. List versus grid is decided by mLayoutResId, not by
        // view type.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        // The list becomes null only if notifyDataChange is given null.
        if(datasList == null){
            return 0;
        }
        return datasList.size();
    }


    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {

        public ImageView img;
        public ImageView typeImg;
        public TextView nameTv;
        public TextView ageTv;
        private TextView price;
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;
        private TextView peopleNum;
        private TextView shopName;

        private LinearLayout mLinearLayout;


        public SimpleAdapterViewHolder(View itemView, boolean isItem, MyItemClickListener itemClickListener, MyItemLongClickListener itemLongClickListener) {
            super(itemView);
            if (isItem) {
                this.itemClickListener = itemClickListener;
                this.itemLongClickListener = itemLongClickListener;
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
                nameTv = (TextView) itemView.findViewById(R.id.name);
                // ageTv and price both refer to the same R.id.price view.
                ageTv = (TextView) itemView.findViewById(R.id.price);
                img = (ImageView) itemView.findViewById(R.id.img);
                price = (TextView) itemView.findViewById(R.id.price);
                peopleNum = (TextView) itemView.findViewById(R.id.people_num);

                shopName = (TextView) itemView.findViewById(R.id.text_view_shop_name);
                mLinearLayout = (LinearLayout) itemView.findViewById(R.id.linear_layout_shop_name);

            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Reports the image view, not the clicked view, together with the holder's
                // position at the time of the click.
                itemClickListener.onItemClick(img, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Both branches return true, so a long press is always consumed, even when no listener
            // is set.
            if (itemLongClickListener != null){
                itemLongClickListener.onItemLongClick(v, getPosition());

                return true;
            }else {
                return true;
            }

        }


    }

    public void removeAll(){
        // Assigns a new empty list rather than clearing the old one, so a list the caller passed
        // in stays intact.
        datasList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void notifyDataChange(List<GoodsListBean.Content> datas) {
        datasList = datas;
        notifyDataSetChanged();
    }

    public GoodsListBean.Content getItem(int position){
        return datasList.get(position);
    }


    public void clear(){
        // Clears in place. If the list came from notifyDataChange, this empties the caller's own
        // list.
        datasList.clear();
        notifyDataSetChanged();
    }
}
