/*
 * Shows footprint items as grid cards in a pull-to-refresh recycler list. onCreateViewHolder
 * inflates each card and hands the holder the current click and long-click listeners.
 * onBindViewHolder then fills the card with the item's image, price, name with a sale-type badge,
 * payer count and shop name. The data list is replaced by notifyDataChange, swapped for a new
 * empty list by removeAll, or emptied in place by clear, and each of these calls
 * notifyDataSetChanged. Set the listeners before the list is shown, because each holder copies
 * them once, when it is created.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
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
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintModel;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SimpleAdapter2 extends BaseRecyclerAdapter<SimpleAdapter2.SimpleAdapterViewHolder> {

    /**
     * After notifyDataChange this field holds the caller's own list, so clear() empties that list
     * too, while removeAll() swaps in a new list and leaves the caller's list as it was.
     */
    private List<MyFootprintModel> datasList = new ArrayList<>();
    /**
     * Copied into each holder when the holder is created, so changing it later only reaches
     * holders created after the change.
     */
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;
    private Context mContext;
    private int smallCardHeight;
    private int largeCardHeight;
    private int width;

    /**
     * Keeps the context, which every bind later uses to load images and badge drawables.
     */
    public SimpleAdapter2(Context context, int width) {
        largeCardHeight = ScreenUtils.dip2px(context, 150);
        smallCardHeight = ScreenUtils.dip2px(context, 100);
        mContext = context;
        this.width = width;
    }

    /**
     * Reads the item straight from datasList by position and ignores isItem, so position must be
     * inside the list.
     */
    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder viewHolder, final int position, boolean isItem) {
        MyFootprintModel data = datasList.get(position);

        // Glide is tied to the adapter's context, not to the view, and loads the image
        // asynchronously into the card.
        Glide.with(mContext)
                .load(data.getModuleImg())
                .into(viewHolder.img);

        viewHolder.price.setText("¥" + StringUtils.doubleToString(data.getGoodsPrice(), 2));


        // The two placeholder characters are replaced by the sale type badge
        SpannableString spannableString = new SpannableString("占位 " + data.getModuleName());


        // Sale types 1 to 4 each pick their own badge; any other value shows the plain name
        // without a badge.
        if (data.getSaleType() == 1) {

            // Each sale type loads a different badge drawable, but all four branches size and
            // place it in the same way.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_salenow);

            // The badge is two text heights wide and one text height tall, so it scales with the
            // name's font. For a text size of 42 px the bounds are 84 × 42.
            drawable.setBounds(0, 0, (int) (2 * viewHolder.nameTv.getTextSize()), (int) viewHolder.nameTv.getTextSize());
            ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            // The span covers exactly the two placeholder characters. SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps text typed at either edge outside the image.
            spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.nameTv.setText(spannableString);
        } else if (data.getSaleType() == 2) {

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_presale);

            drawable.setBounds(0, 0, (int) (2 * viewHolder.nameTv.getTextSize()), (int) viewHolder.nameTv.getTextSize());
            ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.nameTv.setText(spannableString);
        } else if (data.getSaleType() == 3) {

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_salegroup);

            drawable.setBounds(0, 0, (int) (2 * viewHolder.nameTv.getTextSize()), (int) viewHolder.nameTv.getTextSize());
            ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.nameTv.setText(spannableString);

            viewHolder.price.setText("¥" + StringUtils.doubleToString(data.getGoodsPrice(), 2));

        } else if (data.getSaleType() == 4) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_saleactivity);

            drawable.setBounds(0, 0, (int) (2 * viewHolder.nameTv.getTextSize()), (int) viewHolder.nameTv.getTextSize());
            ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.nameTv.setText(spannableString);
        } else {
            // Uses the raw name here, not the spannable string, so the placeholder characters
            // never show without a badge.
            viewHolder.nameTv.setText(data.getModuleName());
        }

        // The payer count is joined as text to a fixed suffix, so a count of 0 still shows.
        viewHolder.peopleNum.setText(data.getSalesVolume() + "人付款");
        viewHolder.shopName.setText(data.getShopName());
        // Set on every bind, so a recycled card always shows the shop-name row.
        viewHolder.mLinearLayout.setVisibility(View.VISIBLE);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.item = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        this.itemLong = listener;
    }

    @Override
    public int getAdapterItemCount() {
        return datasList.size();
    }

    /**
     * Passes false as isItem, so the holder looks up no child views and attaches no click
     * listeners; all its view fields stay null.
     */
    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, false, item, itemLong);
    }

    public void removeAll() {
        datasList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void notifyDataChange(List<MyFootprintModel> list) {
        this.datasList = list;
        notifyDataSetChanged();
    }

    /**
     * Every row uses the same view type, so all cards share one layout and one holder pool.
     */
    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflates against the parent for layout params but does not attach, because the
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fisheries_grid, parent, false);
        return new SimpleAdapterViewHolder(view, true, item, itemLong);
    }

    /**
     * Reads the current list directly, so an index out of range throws IndexOutOfBoundsException.
     */
    public MyFootprintModel getItem(int postion) {
        return datasList.get(postion);
    }

    public void clear() {
        datasList.clear();
        notifyDataSetChanged();
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView nameTv;
        public TextView ageTv;
        public ImageView img;
        public View rootView;
        public ImageView typeImg;
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;
        private TextView price, peopleNum;
        private TextView shopName;
        private LinearLayout mLinearLayout;

        /**
         * Views are looked up and listeners attached only when isItem is true. Otherwise the
         * holder just wraps the view.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem, MyItemClickListener itemClickListener, MyItemLongClickListener longClickListener) {
            super(view);
            if (isItem) {
                this.itemClickListener = itemClickListener;
                itemLongClickListener = longClickListener;
                view.setOnClickListener(this);
                view.setOnLongClickListener(this);
                rootView = view.findViewById(R.id.card_view);
                nameTv = (TextView) view.findViewById(R.id.name);
                ageTv = (TextView) view.findViewById(R.id.price);
                img = (ImageView) view.findViewById(R.id.img);
                price = (TextView) view.findViewById(R.id.price);
                peopleNum = (TextView) view.findViewById(R.id.people_num);
                shopName = (TextView) view.findViewById(R.id.text_view_shop_name);
                mLinearLayout = (LinearLayout) view.findViewById(R.id.linear_layout_shop_name);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) during a layout change,
            // and that value is passed to the listener unchecked.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getAdapterPosition());
            }
            // Always returns true, so a long press is consumed and no click follows, even when no
            // long-click listener is set.
            return true;
        }
    }
}
