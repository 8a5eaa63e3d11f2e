/*
 * Shows MyFootprintModel entries in a RecyclerView, using either a grid or a list item layout.
 * setData hands over the list and resetLayout switches the layout, and both force a full rebind.
 * The current layout id doubles as the view type, so onCreateViewHolder inflates whichever layout
 * is active. Each ViewHolder's onBindView fills the image, name, price, sale badges, buyer count
 * and shop name from the entry at its position. It also wires taps to the shop page and the item
 * detail page. The Context given at construction is used for image loading and for starting those
 * screens.
 */
package com.alrezo.adapter;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintModel;
import com.alrezo.tornado.R;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.ZhengfangxingImageView;

import java.util.List;

public class GoodsListMergeItemGuessCuestomFavoriteAdapter extends RecyclerView.Adapter<GoodsListMergeItemGuessCuestomFavoriteAdapter.ViewHolder> {
    /**
     * These are the two layout ids for resetLayout. onBindView compares mLayoutResId with
     * LIST_LAYOUT_MERGE_ID to decide whether to resize the image.
     */
    public static final int GRID_LAYOUT_MERGE_ID = R.layout.item_fisheries_merge_grid, LIST_LAYOUT_MERGE_ID = R.layout.item_fisheries_merge_list;
    /**
     * Held by reference, not copied. Null means zero items.
     */
    private List<MyFootprintModel> mDatasList;
    /**
     * Starts as the grid layout. It is returned as the view type for every position, so all rows
     * share one layout at a time.
     */
    private int mLayoutResId = R.layout.item_fisheries_merge_grid;
    private Context mContext;
    /**
     * Fixed at construction: the one-argument constructor sets false. When true, onBindView leaves
     * the shop-name row's visibility untouched.
     */
    private final boolean mIsShop;

    public GoodsListMergeItemGuessCuestomFavoriteAdapter(Context context) {
        mContext = context;
        mIsShop = false;
    }

    public GoodsListMergeItemGuessCuestomFavoriteAdapter(Context context, boolean btnIsShop) {
        mContext = context;
        mIsShop = btnIsShop;
    }

    /**
     * The layout also serves as the view type, so holders of the old layout are not reused.
     * Pass GRID_LAYOUT_MERGE_ID or LIST_LAYOUT_MERGE_ID to stay consistent with onBindView's
     * check.
     */
    public void resetLayout(int layoutId) {
        mLayoutResId = layoutId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mLayoutResId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id (see getItemViewType), so it is inflated directly.
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        // Returns zero until setData supplies a non-null list.
        return mDatasList == null ? 0 : mDatasList.size();
    }

    interface OnItemClickListener {
        void onItemClick(int position);

        public void onItemShopClick(int position);
    }

    @Deprecated
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    @Deprecated
    public void setOnItemLongClickListener(OnItemLongClickListener onItemClickListener) {
        mOnItemLongClickListener = onItemClickListener;
    }

    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Stores the list reference and redraws every row. Later edits to the same list appear only
     * after another notify call.
     */
    public void setData(List<MyFootprintModel> MyFootprintModelList) {
        mDatasList = MyFootprintModelList;
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so it can read the adapter's mLayoutResId, mDatasList, mContext
     * and mIsShop.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_layout_item)
        LinearLayout mLinearLayoutItem;
        @BindView(R.id.image_view)
        ZhengfangxingImageView mImageView;
        @BindView(R.id.text_view_name)
        TextView mTextViewName;
        @BindView(R.id.image_view_sale_now)
        ImageView mImageViewSaleNow;
        @BindView(R.id.image_view_sale_pre)
        ImageView mImageViewSalePre;
        @BindView(R.id.image_view_sale_group)
        ImageView mImageViewSaleGroup;
        @BindView(R.id.image_view_sale_activity)
        ImageView mImageViewSaleActivity;
        @BindView(R.id.linear_layout_sales_type)
        LinearLayout mLinearLayoutSalesType;
        @BindView(R.id.text_view_price)
        TextView mTextViewPrice;
        @BindView(R.id.text_view_people_num)
        TextView mTextViewPeopleNum;
        @BindView(R.id.text_view_shop_name)
        TextView mTextViewShopName;
        @BindView(R.id.linear_layout_shop_name)
        LinearLayout mLinearLayoutShopName;
        @BindView(R.id.card_view)
        CardView mCardView;


        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields. Every listed id must exist in whichever layout was
            // inflated.
            ButterKnife.bind(this, itemView);
        }


        /**
         * Runs on every bind, including when a recycled holder is rebound to another entry.
         */
        void onBindView(int position) {
            // 重新计算
            if (mLayoutResId == LIST_LAYOUT_MERGE_ID) {
                // List layout only. mContext must be an AppCompatActivity, or this cast throws
                // ClassCastException.
                WindowManager windowManager = ((AppCompatActivity) mContext).getWindowManager();
                int width = windowManager.getDefaultDisplay().getWidth();
                ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
                // Makes the image a square one third of the display width. For example, a
                // 1080-pixel-wide display gives a 360 by 360 image.
                layoutParams.height = width / 3;
                layoutParams.width = width / 3;
                mImageView.setLayoutParams(layoutParams);
            }
            // position comes from RecyclerView and is below getItemCount, so the list is non-null
            // here.
            final MyFootprintModel content = mDatasList.get(position);
            Glide.with(mContext)
                    .load(content.getModuleImg())
                    .into(mImageView);

            // The string is a currency sign, then the price as formatted by StringUtils with 2
            // passed as the decimal-place argument, then one trailing character.
            String price = "¥" + StringUtils.doubleToString(content.getGoodsPrice(), 2) + "起";
            SpannableString spannableString = new SpannableString(price);
            RelativeSizeSpan sizeSpan0 = new RelativeSizeSpan(0.8f);
            RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1.2f);
            RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(0.7f);
            // Text is sized by position: the first character at 0.8, the number at 1.2 and the
            // last character at 0.7. If the price formats as 12.50, the string has 7 characters,
            // so the ranges are 0–1, 1–6 and 6–7.
            spannableString.setSpan(sizeSpan0, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan1, 1, price.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan2, price.length() - 1, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            mTextViewPrice.setText(spannableString);
            mTextViewName.setText(content.getModuleName());

            // All four badges are hidden first, so a recycled holder does not keep badges from an
            // earlier entry.
            mImageViewSaleNow.setVisibility(View.GONE);
            mImageViewSalePre.setVisibility(View.GONE);
            mImageViewSaleGroup.setVisibility(View.GONE);
            mImageViewSaleActivity.setVisibility(View.GONE);


            // selectTypeList holds comma-separated codes. Codes 1 to 4 each show one badge, other
            // numbers are ignored, and a null or empty string shows none. For "1,3", the now badge
            // and the group badge appear.
            if (!TextUtils.isEmpty(content.getSelectTypeList())) {
                String[] splitTypeList = content.getSelectTypeList().split(",");
                for (String aSplitTypeList : splitTypeList) {
                    // A piece that is not an integer, such as " 2" with a leading space, makes
                    // parseInt throw. The stack trace is printed and the loop moves on to the next
                    // code.
                    try {
                        int typeList = Integer.parseInt(aSplitTypeList);
                        switch (typeList) {
                            case 1:
                                mImageViewSaleNow.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                mImageViewSalePre.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                mImageViewSaleGroup.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                mImageViewSaleActivity.setVisibility(View.VISIBLE);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The sales volume is joined with a fixed text suffix.
            mTextViewPeopleNum.setText(content.getSalesVolume() + "人付款");
            mTextViewShopName.setText(content.getShopName());
            if (!mIsShop) {
                mLinearLayoutShopName.setVisibility(View.VISIBLE);
            }

            // Listeners are replaced on each bind and capture this entry as content. A tap
            // therefore always acts on the entry bound most recently to this holder.
            mLinearLayoutShopName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopDetailsActivity2.intentThere(mContext, content.getMerchantID());
                }
            });
            mLinearLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The price is passed as a string built by plain concatenation of the raw
                    // value, not the two-decimal form shown in the row.
                    mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, content.getModuleID(), content.getModuleImg(), content.getGoodsPrice() + "", content.getModuleName()));
                }
            });
        }
    }
}
