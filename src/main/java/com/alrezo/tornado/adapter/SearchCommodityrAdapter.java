/*
 * Binds commodity search results into rows for a refreshable RecyclerView adapter, and is marked
 * deprecated. Each row shows the goods image, price, name, address and sales count. For sale types
 * 1 to 4 the name is prefixed by a badge image drawn in place of its first two characters. Taps
 * are passed to a MyItemClickListener with the row position, and the list comes from setData and
 * can be emptied with clear.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.alrezo.tornado.model.bean.SearchDataBean;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SearchCommodityrAdapter extends BaseRecyclerAdapter<SearchCommodityrAdapter.ViewHolder> {
    /**
     * Long-click and click listeners are set through their setters and handed to each new
     * ViewHolder when it is created.
     */
    private MyItemLongClickListener itemLong;
    private List<SearchDataBean.GoodsData> list = new ArrayList<>();

    private Context mContext;
    private MyItemClickListener myItemClickListener;

    public SearchCommodityrAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, myItemClickListener, itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean ite) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_commodity, parent, false);
        return new ViewHolder(view, myItemClickListener, itemLong);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean ite) {
        // Reads the entry at this position from the list given to setData.
        SearchDataBean.GoodsData goodsData = list.get(position);

        Glide.with(mContext).load(goodsData.goodsImg).into(holder.img);
        // Shows the regular price; sale type 4 replaces it with the discount price further down.
        holder.txtPrice.setText(goodsData.goodsPrice + "");


        // The first two characters are only a placeholder that the badge ImageSpan covers, and the
        // space after them keeps the badge apart from the name.
        SpannableString spannableString = new SpannableString("占位 " + goodsData.goodsName);


        // Only types 1 to 4 set the spanned text. Any other type shows the plain name.
        if (goodsData.saleType == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_salenow);
            // Sizes the badge from the name's text size; for example, a text size of 42 px gives a
            // badge 84 px wide and 42 px high.
            drawable.setBounds(0, 0, (int) (holder.name.getTextSize() * 2), (int) (holder.name.getTextSize()));
            // The span covers indexes 0 to 2, which are exactly the two placeholder characters, so
            // the name after the space is left as plain text.
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.name.setText(spannableString);
        } else if (goodsData.saleType == 2) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_presale);
            drawable.setBounds(0, 0, (int) (holder.name.getTextSize() * 2), (int) (holder.name.getTextSize()));
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.name.setText(spannableString);
        } else if (goodsData.saleType == 3) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_salegroup);
            drawable.setBounds(0, 0, (int) (holder.name.getTextSize() * 2), (int) (holder.name.getTextSize()));
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.name.setText(spannableString);
        } else if (goodsData.saleType == 4) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_saleactivity);
            drawable.setBounds(0, 0, (int) (holder.name.getTextSize() * 2), (int) (holder.name.getTextSize()));
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.name.setText(spannableString);
            // Only the activity sale type shows the discount price instead of the regular price.
            holder.txtPrice.setText(goodsData.discountPrice + "");
        } else {
            holder.name.setText(goodsData.goodsName);
        }

        holder.txtAddress.setText(goodsData.address);
        holder.txtSaleNum.setText(goodsData.xiaoLiang + "");


        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click listener must be set before any row is tapped, because the tap calls it
                // directly with the bound position.
                myItemClickListener.onItemClick(holder.llayoutItem, position);
            }
        });
    }

    /**
     * Empties the list in place, so it also empties the list the caller passed to setData, then
     * redraws the rows.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();

    }

    /**
     * The row count comes from the current list.
     */
    @Override
    public int getAdapterItemCount() {
        return list.size();
    }


    public void setData(List<SearchDataBean.GoodsData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener itemLongClickListener) {
        this.itemLong = itemLongClickListener;
    }

    /**
     * Holds the views of one row; the listeners passed in are not stored here, because binding
     * sets the row's click handler itself.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;
        private ImageView img;
        private LinearLayout llayoutItem;
        private TextView name;
        private TextView txtAddress;
        private TextView txtPrice;
        private TextView txtSaleNum;

        private TextView saleType;

        public ViewHolder(View itemView, MyItemClickListener itemClickListener, MyItemLongClickListener itemLongClickListener) {
            super(itemView);
            llayoutItem = itemView.findViewById(R.id.llayout_item);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);

            txtAddress = itemView.findViewById(R.id.txt_address);
            saleType = itemView.findViewById(R.id.sale_type);
            txtPrice = itemView.findViewById(R.id.txt_price);
            txtSaleNum = itemView.findViewById(R.id.txt_sale_num);
        }
    }

}
