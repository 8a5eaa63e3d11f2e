/*
 * Feeds a list of goods to a refreshable RecyclerView. Each row shows the goods image, name, sales
 * count, a sale-type badge and the discount price, and reports taps to an optional listener. The
 * list is swapped wholesale by notifyDataChange, which also redraws every row, and the item count
 * is its size. The context used to load images is captured in onCreateViewHolder, so rows can only
 * be bound after a holder has been created through that method.
 */
package com.alrezo.adapter.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.model.bean.GoodsList;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCommodityListAdapter extends BaseRecyclerAdapter<MyCommodityListAdapter.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used by Glide in bindView; it stays null
     * until the first holder is created there.
     */
    private Context mContext;
    /**
     * Starts empty so the count is zero before any data arrives. notifyDataChange stores the
     * caller's list itself, not a copy.
     */
    private List<GoodsList> datasList = new ArrayList<>();

    /**
     * Optional; while null, row taps do nothing.
     */
    private ClickLisenter clickLisenter;

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        mContext = parent.getContext();
        // Inflated against the parent for its layout params but not attached, since the
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycommoditylistadapter_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // All filling of the row is left to the holder, which reads datasList at this position.
        holder.bindView(position);
    }


    @Override
    public int getAdapterItemCount() {
        return datasList.size();
    }

    /**
     * 刷新数据
     */
    public void notifyDataChange(List<GoodsList> list) {
        // The list must not be null, because getAdapterItemCount calls size on it.
        datasList = list;

        notifyDataSetChanged();

    }


    /**
     * Inner, not static, so bindView can read the adapter's datasList, mContext and clickLisenter
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iview_icon)
        RoundImageView mIviewIcon;
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.text_view_sale_type)
        TextView mTextViewSaleType;
        @BindView(R.id.txt_price)
        TextView mTxtPrice;
        @BindView(R.id.txt_sale_num)
        TextView mTxtSaleNum;
        @BindView(R.id.llayout_item)
        LinearLayout mLlayoutItem;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding class; a missing id throws
            // here.
            ButterKnife.bind(this, view);


        }


        void bindView(final int position) {
            GoodsList content = datasList.get(position);
            Glide.with(mContext)
                    .load(datasList.get(position).getGoodsImg()).into(mIviewIcon);
            mTxtName.setText(datasList.get(position).getGoodsName());
            mTxtSaleNum.setText("销量:" + content.getXiaoLiang());

            // Sale types 1 to 4 each set the same badge background. Any other value leaves
            // whatever background the recycled view already had.
            switch (content.getSaleType()) {
                case 1:

                    mTextViewSaleType.setBackgroundResource(R.drawable.saletype_salenow);
                    break;
                case 2:

                    mTextViewSaleType.setBackgroundResource(R.drawable.saletype_salenow);
                    break;
                case 3:

                    mTextViewSaleType.setBackgroundResource(R.drawable.saletype_salenow);
                    break;
                case 4:

                    mTextViewSaleType.setBackgroundResource(R.drawable.saletype_salenow);
                    break;
                default:
                    break;

            }
            // The price is shown after a ¥ sign in the value's plain string form, with no number
            // formatting.
            mTxtPrice.setText("¥" + content.getDiscountPrice());

            // A new listener replaces the old one on each bind, so a recycled row reports the
            // position it was last bound to.
            mLlayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickLisenter != null) {
                        clickLisenter.clickItem(position);
                    }
                }
            });


        }
    }


    /**
     * Can be set at any time; rows read the field when tapped, so no rebind is needed.
     */
    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public interface ClickLisenter {
        /**
         * pos is an index into the list last passed to notifyDataChange.
         */
        public void clickItem(int pos);
    }


}
