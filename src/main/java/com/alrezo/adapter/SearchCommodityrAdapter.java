/*
 * Binds search-result goods into the rows of a pull-to-refresh RecyclerView. setData or clear
 * changes the backing list and redraws it. onBindViewHolder fills each row from the entry at its
 * position: image, price, name with a sale-type icon, address and sales count. Row taps go to the
 * listener given to setOnItemClickListener, which must be set before the first tap because the
 * click handler calls it directly.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.alrezo.model.bean.SearchDataBean;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SearchCommodityrAdapter extends BaseRecyclerAdapter<SearchCommodityrAdapter.ViewHolder> {

    /**
     * The click handler reads this field when the tap happens, not when the row is bound. A
     * listener set after binding therefore still takes effect.
     */
    private MyItemClickListener myItemClickListener;
    private MyItemLongClickListener itemLong;

    private Context mContext;
    /**
     * Starts empty, so the item count is 0 before setData. setData stores the caller's list
     * reference without copying it, so clear() also empties the caller's list.
     */
    private List<SearchDataBean.GoodsData> list = new ArrayList<>();

    public SearchCommodityrAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Builds a holder for a view the base adapter supplies, passing the same listeners as
        // onCreateViewHolder.
        return new ViewHolder(view, myItemClickListener, itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // With attachToRoot false, the row gets layout params from the parent, but RecyclerView
        // stays the one that attaches it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_search_commodity, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, myItemClickListener, itemLong);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        // position indexes the list directly, so it must be below getAdapterItemCount().
        final SearchDataBean.GoodsData content = list.get(position);
        Glide.with(mContext).load(content.goodsImg).into(holder.img);
        // String concatenation turns the price value into text. Sale type 4 overwrites this price
        // further down.
        holder.txtPrice.setText("" + content.goodsPrice);
        // The two placeholder characters at indexes 0 and 1 are replaced by the sale-type icon
        // span below; the following space separates icon and name. If saleType is not 1 to 4, the
        // plain name is shown without an icon.
        SpannableString spannableString = new SpannableString("占位 " + content.goodsName);

        if(content.saleType == 1){
            //立即购买
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_salenow);
            // The icon is twice as wide as the name's text size and as tall as it. For example, a
            // 40px text size gives an 80x40 icon, so the icon scales with the font.
            drawable.setBounds(0, 0, (int)(holder.name.getTextSize()*2), (int)holder.name.getTextSize());
            // The span covers indexes 0 to 2 exclusive, which is exactly the two placeholder
            // characters. EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at
            // its edges.
            spannableString.setSpan(new ImageSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.name.setText(spannableString);
        }else if (content.saleType == 2){
            //预售
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_presale);
            drawable.setBounds(0, 0, (int)(holder.name.getTextSize()*2), (int)holder.name.getTextSize());
            spannableString.setSpan(new ImageSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.name.setText(spannableString);
        }else if(content.saleType == 3){
            //开团
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_salegroup);
            drawable.setBounds(0, 0, (int)(holder.name.getTextSize()*2), (int)holder.name.getTextSize());
            spannableString.setSpan(new ImageSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.name.setText(spannableString);
        }else if (content.saleType == 4){
            //促销
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.saletype_saleactivity);
            drawable.setBounds(0, 0, (int)(holder.name.getTextSize()*2), (int)holder.name.getTextSize());
            spannableString.setSpan(new ImageSpan(drawable), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.name.setText(spannableString);
            // This must run after the goodsPrice assignment above, so promotions show
            // discountPrice instead.
            holder.txtPrice.setText("" + content.discountPrice);
        }else {
            // Without a span the placeholder prefix is never shown, so the raw name is used.
            holder.name.setText(content.goodsName);
        }

        holder.txtAddress.setText(content.address);
        holder.txtSaleNum.setText("" + content.xiaoLiang);

        //点击事件
        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row container and the position captured at bind time.
                myItemClickListener.onItemClick(holder.llayoutItem, position);
            }
        });
    }

    public void clear() {
        // After this the adapter reports 0 items until setData is called again.
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's child views once per inflated layout, so rebinding only sets their
     * contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llayoutItem;
        private ImageView img;
        private TextView name;
        private TextView txtAddress;
        private TextView saleType;
        private TextView txtPrice;
        private TextView txtSaleNum;
        private MyItemLongClickListener itemLongClickListener;
        private MyItemClickListener itemClickListener;

        public ViewHolder(View itemView, MyItemClickListener itemClickListener, final MyItemLongClickListener longClickListener) {
            super(itemView);
            llayoutItem = (LinearLayout) itemView.findViewById(R.id.llayout_item);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            txtAddress = (TextView) itemView.findViewById(R.id.txt_address);
            saleType = (TextView) itemView.findViewById(R.id.sale_type);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            txtSaleNum = (TextView) itemView.findViewById(R.id.txt_sale_num);
        }
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    /**
     * Replaces the backing list by reference and redraws everything. A null list would make
     * getAdapterItemCount fail.
     */
    public void setData(List<SearchDataBean.GoodsData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 设置点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }

    /**
     * 设置长按事件
     *
     * @param listener
     */
    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        this.itemLong = listener;
    }
}
