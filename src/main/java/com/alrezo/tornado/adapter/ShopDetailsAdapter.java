/*
 * Lists a shop's goods in a RecyclerView, using either a list or a grid item layout chosen through
 * resetLayout. Each item shows the goods image, the name with a sale-type badge drawn over a
 * two-character text placeholder, the discount price after ¥, and a count of buyers who paid.
 * notifyDataChange swaps in a new list and redraws it, and taps on a card go to the ClickLisenter
 * with the item position.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ShopDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsAdapter extends RecyclerView.Adapter<ShopDetailsAdapter.SimpleAdapterViewHolder> {


    private Context mContext;
    private List<ShopDetailsBean.GoodsData> datasList = new ArrayList<>();
    /**
     * Pass one of these two layout IDs to resetLayout.
     */
    public static final int LIST_LAYOUT_ID = R.layout.item_fisheries_list;
    public static final int GRID_LAYOUT_ID = R.layout.item_fisheries_grid;

    /**
     * Only onCreateViewHolder reads mLayoutResId, so the change applies just to views inflated
     * after this call.
     */
    public void resetLayout(int id) {

        mLayoutResId = id;
    }

    private int mLayoutResId = LIST_LAYOUT_ID;


    /**
     * mCardView and rootView both point to card_view, and ageTv and price both point to the price
     * view.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public CardView mCardView;
        public TextView ageTv, nameTv;
        public ImageView img;
        public View rootView;
        public ImageView typeImg;

        private TextView price, peopleNum;


        public SimpleAdapterViewHolder(View view) {
            super(view);

            mCardView = (CardView) view.findViewById(R.id.card_view);
            rootView = view.findViewById(R.id.card_view);
            nameTv = (TextView) view.findViewById(R.id.name);
            ageTv = view.findViewById(R.id.price);
            img = view.findViewById(R.id.img);
            price = view.findViewById(R.id.price);
            peopleNum = view.findViewById(R.id.people_num);
        }
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent each time a holder is created, so it is set before
        // any bind that loads images or resources through it.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId,
                parent, false);
        SimpleAdapterViewHolder holder = new SimpleAdapterViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position) {
        final ShopDetailsBean.GoodsData data = datasList.get(position);

        Glide.with(mContext)
                .load(data.goodsImg)
                .into(holder.img);


        // The placeholder's first two characters are what the badge span covers (indices 0 to 2,
        // end excluded), and the space keeps the badge apart from the name. For "Tea" the text has
        // six characters and the badge replaces the first two.
        SpannableString ss = new SpannableString("占位 " + data.goodsName);
        // A saleType outside 1 to 4 shows the plain name without a badge.
        if (data.saleType == 1) {
            //立即购买
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_salenow);
            // The badge is twice the text size wide and one text size high; a text size of 42 px
            // gives 84 by 42 bounds.
            drawable.setBounds(0, 0, (int) (holder.nameTv.getTextSize() * 2), (int) holder.nameTv.getTextSize());
            ss.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(ss);
            holder.price.setText("¥" + data.discountPrice);

        } else if (data.saleType == 2) {
            //预定
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_presale);
            drawable.setBounds(0, 0, (int) (holder.nameTv.getTextSize() * 2), (int) holder.nameTv.getTextSize());
            ss.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(ss);
            holder.price.setText("¥" + data.discountPrice);

        } else if (data.saleType == 3) {
            //团购
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_salegroup);
            drawable.setBounds(0, 0, (int) (holder.nameTv.getTextSize() * 2), (int) holder.nameTv.getTextSize());
            ss.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(ss);
            holder.price.setText("¥" + data.discountPrice);
        } else if (data.saleType == 4) {
            //特惠
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_saleactivity);
            drawable.setBounds(0, 0, (int) (holder.nameTv.getTextSize() * 2), (int) holder.nameTv.getTextSize());
            ss.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameTv.setText(ss);
            holder.price.setText("¥" + data.discountPrice);
        } else {
            // With no badge the placeholder is left out, so its characters never show as text.
            holder.nameTv.setText(data.goodsName);
            holder.price.setText("¥" + data.discountPrice);
        }


        // The sales count is shown followed by a fixed suffix.
        holder.peopleNum.setText(data.xiaoLiang + "人付款");


        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is the one captured at bind time; setOnItemClickListener must be
                // called before a card is tapped, since clickLisenter is used without a null
                // check.
                clickLisenter.clickItem(position);
            }
        });
    }


    @Override
    public int getItemCount() {

        return datasList.size();
    }


    private ClickLisenter clickLisenter;

    public void setOnItemClickListener(ClickLisenter mOnItemClickLitener) {
        this.clickLisenter = mOnItemClickLitener;
    }


    public interface ClickLisenter {

        public void clickItem(int position);

    }


    /**
     * A null list is ignored and the current items stay; any other list is kept by reference and
     * every item is rebound.
     */
    public void notifyDataChange(List<ShopDetailsBean.GoodsData> list) {
        if (list == null) {
            return;
        }
        datasList = list;
        notifyDataSetChanged();
    }
}
