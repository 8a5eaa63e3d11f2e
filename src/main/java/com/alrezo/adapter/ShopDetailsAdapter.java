/*
 * Lists a shop's goods in a RecyclerView whose rows can use either a list or a grid item layout.
 * resetLayout chooses the layout that onCreateViewHolder inflates, and notifyDataChange swaps in
 * new data, ignoring null. Binding shows the image, the name with a sale-type icon, the discount
 * price and the payer count. Card taps report the position to the ClickLisenter, which must be set
 * before the first tap.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.ShopDetailsBean;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsAdapter extends RecyclerView.Adapter<ShopDetailsAdapter.SimpleAdapterViewHolder> {
    private Context mContext;
    private List<ShopDetailsBean.GoodsData> datasList = new ArrayList<>();
    /**
     * Pass one of these two constants to resetLayout to switch between list and grid rows.
     */
    public static final int LIST_LAYOUT_ID = R.layout.item_fisheries_list;
    public static final int GRID_LAYOUT_ID = R.layout.item_fisheries_grid;

    /**
     * Defaults to the list layout until resetLayout is called.
     */
    private int mLayoutResId = R.layout.item_fisheries_list;
    private ClickLisenter clickLisenter;

    /**
     * Affects only holders created afterwards. getItemViewType is not overridden, so every row has
     * the same view type and RecyclerView may keep reusing holders inflated with the old layout.
     */
    public void resetLayout(int layoutId) {
        mLayoutResId = layoutId;
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder depends on this field. The dependency holds because a holder is always
        // created before any bind.
        mContext = parent.getContext();

        View v = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position) {

        // position indexes datasList directly, so it must be below getItemCount().
        final ShopDetailsBean.GoodsData person = datasList.get(position);
        Glide.with(mContext).load(person.goodsImg).into(holder.img);
        // The two characters before the space are covered by the icon span below. A type outside 1
        // to 4 shows the plain name instead.
        SpannableString spannableString = new SpannableString("占位 " + person.goodsName);
        //saleType  商品销售类型  1立即购买 2预售 3开团 4促销
        if (person.saleType == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_salenow);
            // Icon size follows the name's font: twice the text size wide and the text size tall.
            // For example, 36px text gives a 72x36 icon.
            drawable.setBounds(0, 0, (int) (holder.nameTv.getTextSize() * 2), (int) holder.nameTv.getTextSize());
            // Span indexes 0 to 2 cover exactly the two placeholder characters.
            spannableString.setSpan(new ImageSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(spannableString);
            // Every sale type shows discountPrice; other types show the plain name.
            holder.price.setText("¥" + person.discountPrice);
        } else if (person.saleType == 2) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_presale);
            drawable.setBounds(0, 0, (int) (holder.nameTv.getTextSize() * 2), (int) holder.nameTv.getTextSize());
            spannableString.setSpan(new ImageSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(spannableString);
            holder.price.setText("¥" + person.discountPrice);
        } else if (person.saleType == 3) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_salegroup);
            drawable.setBounds(0, 0, (int) (holder.nameTv.getTextSize() * 2), (int) holder.nameTv.getTextSize());
            spannableString.setSpan(new ImageSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(spannableString);
            holder.price.setText("¥" + person.discountPrice);
        } else if (person.saleType == 4) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_saleactivity);
            drawable.setBounds(0, 0, (int) (holder.nameTv.getTextSize() * 2), (int) holder.nameTv.getTextSize());
            spannableString.setSpan(new ImageSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(spannableString);
            holder.price.setText("¥" + person.discountPrice);
        } else {
            // No span is applied, so the placeholder prefix is not shown.
            holder.nameTv.setText(person.goodsName);
            holder.price.setText("¥" + person.discountPrice);
        }
        // For example, xiaoLiang 25 shows "25人付款".
        holder.peopleNum.setText(person.xiaoLiang + "人付款");

        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time.
                clickLisenter.clickItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * The views are found once per inflated row. The ids must exist in both the list layout and
     * the grid layout.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;
        public TextView ageTv;
        public ImageView img;
        private TextView price;
        private TextView peopleNum;

        public ImageView typeImg;
        public CardView mCardView;
        public View rootView;

        public SimpleAdapterViewHolder(View itemView) {
            super(itemView);
            mCardView = (CardView) itemView.findViewById(R.id.card_view);
            rootView = itemView.findViewById(R.id.card_view);
            nameTv = (TextView) itemView.findViewById(R.id.name);
            // ageTv and price are both looked up by R.id.price, so they refer to the same
            // TextView.
            ageTv = (TextView) itemView.findViewById(R.id.price);
            img = (ImageView) itemView.findViewById(R.id.img);
            price = (TextView) itemView.findViewById(R.id.price);
            peopleNum = (TextView) itemView.findViewById(R.id.people_num);
        }
    }

    /**
     * Must be called before any card is tapped, because the click handler calls the listener
     * directly.
     */
    public void setOnItemClickListener(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public interface ClickLisenter {
        void clickItem(int position);
    }

    /**
     * A null argument keeps the current list and does not redraw. Otherwise the list is held by
     * reference and every row is redrawn.
     */
    public void notifyDataChange(List<ShopDetailsBean.GoodsData> list) {
        if (list != null) {
            datasList = list;
            notifyDataSetChanged();
        }
    }
}
