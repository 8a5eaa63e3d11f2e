/*
 * Shows footprint items as cards in a grid, built on the refresh library's BaseRecyclerAdapter.
 * notifyDataChange swaps in a new data list, removeAll replaces it with a new empty list, and
 * clear empties it in place, each followed by a full redraw. onCreateViewHolder inflates a card
 * and builds a holder that gets the click listeners held at that moment, while getViewHolder
 * builds one with isItem false. onBindViewHolder fills the image, price, name with a sale type
 * icon, payer count and shop name for one position.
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
import com.alrezo.model.bean.MyFootprint.MyFootprintModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SimpleAdapter2 extends
        BaseRecyclerAdapter<SimpleAdapter2.SimpleAdapterViewHolder> {
    private int width;
    /**
     * Starts empty; notifyDataChange keeps the caller's list itself, not a copy.
     */
    private List<MyFootprintModel> datasList = new ArrayList<>();
    private MyItemLongClickListener itemLong;
    private MyItemClickListener item;
    private Context mContext;
    private int smallCardHeight;
    private int largeCardHeight;

    /**
     * Converts 150 and 100 dp to pixels for the context's screen density.
     */
    public SimpleAdapter2(Context c, int width) {
        largeCardHeight = ScreenUtils.dip2px(c, 150f);
        smallCardHeight = ScreenUtils.dip2px(c, 100f);
        mContext = c;
        this.width = width;
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder rawHolder, int position,
                                 boolean isItem) {
        MyFootprintModel sampleItem = datasList.get(position);
        Glide.with(mContext).load(sampleItem.getModuleImg()).into(rawHolder.img);
        // The price is formatted to two decimal places by StringUtils.doubletostring and prefixed
        // with ¥.
        rawHolder.price.setText("¥" + StringUtils.doubletostring(sampleItem.getGoodsPrice(), 2));

        // The two placeholder characters are replaced by the sale type icon
        SpannableString str = new SpannableString("占位" + " " + sampleItem.getModuleName());


        // Each branch sizes the icon at twice the name's text size in width and once in height, so
        // a 28 px text size gives a 56 by 28 icon, aligned to the bottom of the line.
        if (sampleItem.getSaleType() == 1) {
            Drawable dr = mContext.getResources().getDrawable(R.drawable.saletype_salenow);
            dr.setBounds(0, 0, (int) (((int) (rawHolder.nameTv.getTextSize() * 2.0f))),
                    (int) rawHolder.nameTv.getTextSize());
            ImageSpan is = new ImageSpan(dr, ImageSpan.ALIGN_BOTTOM);
            // The prefix holds no space, so indexOf finds the space right after it at index 2 and
            // the span covers just the two placeholder characters. SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // text inserted at either edge out of the span.
            str.setSpan(is, 0, str.toString().indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rawHolder.nameTv.setText(str);

        } else if (sampleItem.getSaleType() == 2) {
            Drawable dr = mContext.getResources().getDrawable(R.drawable.saletype_presale);
            dr.setBounds(0, 0, (int) (((int) (rawHolder.nameTv.getTextSize() * 2.0f))),
                    (int) rawHolder.nameTv.getTextSize());
            ImageSpan is = new ImageSpan(dr, ImageSpan.ALIGN_BOTTOM);
            str.setSpan(is, 0, str.toString().indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rawHolder.nameTv.setText(str);
        } else if (sampleItem.getSaleType() == 3) {
            Drawable dr = mContext.getResources().getDrawable(R.drawable.saletype_salegroup);
            dr.setBounds(0, 0, (int) (((int) (rawHolder.nameTv.getTextSize() * 2.0f))),
                    (int) rawHolder.nameTv.getTextSize());
            ImageSpan is = new ImageSpan(dr, ImageSpan.ALIGN_BOTTOM);
            str.setSpan(is, 0, str.toString().indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rawHolder.nameTv.setText(str);
            rawHolder.price.setText("¥" + StringUtils.doubletostring(sampleItem.getGoodsPrice(), 2));
        } else if (sampleItem.getSaleType() == 4) {
            Drawable dr = mContext.getResources().getDrawable(R.drawable.saletype_saleactivity);
            dr.setBounds(0, 0, (int) (((int) (rawHolder.nameTv.getTextSize() * 2.0f))),
                    (int) rawHolder.nameTv.getTextSize());
            ImageSpan is = new ImageSpan(dr, ImageSpan.ALIGN_BOTTOM);
            str.setSpan(is, 0, str.toString().indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rawHolder.nameTv.setText(str);
        } else {
            rawHolder.nameTv.setText(sampleItem.getModuleName());
        }
        // Sale types 1 to 4 get an icon before the name; any other type shows the plain name.
        rawHolder.peopleNum.setText(sampleItem.getSalesVolume() + "人付款");
        rawHolder.shopName.setText(sampleItem.getShopName());
        // Made visible on every bind, so the shop name row shows however the layout or an earlier
        // bind left it.
        rawHolder.mLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A holder copies the listeners when it is built, so only holders created after this call use
     * the new listener.
     */
    public void setOnItemClickListener(MyItemClickListener item) {

        this.item = item;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener itemLong) {
        this.itemLong = itemLong;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every card uses the same view type.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return datasList.size();
    }

    /**
     * Each holder is its own click and long-click listener and passes the adapter position to the
     * listeners it was given.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView img;
        public TextView nameTv;
        public TextView ageTv;
        public View rootView;
        public ImageView typeImg;
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;
        private TextView price;

        private LinearLayout mLinearLayout;
        private TextView peopleNum, shopName;

        public SimpleAdapterViewHolder(View itemView, boolean isItem, MyItemClickListener itemClickListener, MyItemLongClickListener longClickListener) {
            super(itemView);
            // With isItem false, no listener is attached and every view field stays null, so
            // onBindViewHolder cannot fill such a holder.
            if (isItem) {
                this.itemClickListener = itemClickListener;
                this.itemLongClickListener = longClickListener;
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
                rootView = itemView.findViewById(R.id.card_view);
                nameTv = (TextView) itemView.findViewById(R.id.name);
                // ageTv and price both refer to the same price view.
                ageTv = (TextView) itemView.findViewById(R.id.price);
                img = (ImageView) itemView.findViewById(R.id.img);

                price = (TextView) itemView.findViewById(R.id.price);
                peopleNum = (TextView) itemView.findViewById(R.id.people_num);
                shopName = (TextView) itemView.findViewById(R.id.text_view_shop_name);
                mLinearLayout = (LinearLayout) itemView.findViewById(R.id.linear_layout_shop_name);
            }

        }


        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION while a data change is not
                // yet laid out, and that value is passed on unchanged.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getAdapterPosition());
            }
            // Returning true consumes the long press even when there is no listener, so no click
            // follows it.
            return true;
        }
    }

    public void removeAll() {
        // A new list is made rather than clearing the old one, so a list the caller passed to
        // notifyDataChange is left intact. clear below empties the current list in place instead.
        datasList=new ArrayList<>();
        notifyDataSetChanged();
    }

    public void notifyDataChange(List<MyFootprintModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_fisheries_grid, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true, item, itemLong);
        return vh;
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, false, item, itemLong);
    }

    /**
     * Throws for a position outside the list.
     */
    public MyFootprintModel getItem(int postion) {
        return datasList.get(postion);
    }

    public void clear() {
        datasList.clear();
        notifyDataSetChanged();
    }

}
