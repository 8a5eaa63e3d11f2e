/*
 * Shows goods entries in a RecyclerView, in a list or grid layout chosen at run time. The current
 * layout resource id also serves as the view type, so onCreateViewHolder inflates exactly that
 * layout, and resetLayout moves every row to the other one. Each holder is an inner class that
 * reads the adapter's list, layout id, context and shop flag while binding. It loads the image,
 * formats the price, shows sale badges, fills in sales and shop name, and attaches clicks that
 * open the shop or goods detail screens. setData must supply a list before any row appears, and
 * the list layout needs the context to be an AppCompatActivity.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.alrezo.model.bean.GroupListModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsMergeActivity;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.utils.StringUtils;
import com.alrezo.view.ZhengfangxingImageView;

import java.util.List;

public class GoodsListMergeItemAdapter extends RecyclerView.Adapter<GoodsListMergeItemAdapter.ViewHolder> {

    /**
     * Both values are layout resource ids; whichever one is current is also the view type of every
     * row.
     */
    public static final int LIST_LAYOUT_MERGE_ID = R.layout.item_fisheries_merge_list;
    public static final int GRID_LAYOUT_MERGE_ID = R.layout.item_fisheries_merge_grid;

    /**
     * Held as given; null until setData, and while null getItemCount reports no rows.
     */
    private List<GroupListModel.ContentBean> mDatasList;
    private int mLayoutResId = LIST_LAYOUT_MERGE_ID;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * When true, binding does not force the shop-name row visible, so the row keeps whatever
     * visibility it already has.
     */
    private final boolean mIsShop;

    /**
     * Same as passing false, so each bound row makes its shop-name row visible.
     */
    public GoodsListMergeItemAdapter(Context context) {
        this.mContext = context;
        this.mIsShop = false;
    }

    public GoodsListMergeItemAdapter(Context context, boolean show) {
        this.mContext = context;
        this.mIsShop = show;
    }

    /**
     * Call this with LIST_LAYOUT_MERGE_ID or GRID_LAYOUT_MERGE_ID. notifyDataSetChanged rebinds
     * the existing rows, and since the layout is the view type, rows get holders of the new layout.
     */
    public void resetLayout(int layoutId) {
        this.mLayoutResId = layoutId;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the layout resource id, so each holder matches the layout it is used for.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemViewType(int position) {
        return mLayoutResId;
    }

    @Override
    public int getItemCount() {
        return mDatasList == null ? 0 : mDatasList.size();
    }

    @Deprecated
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Deprecated
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    /**
     * Replaces the whole list and redraws all rows; passing null empties the view.
     */
    public void setData(List<GroupListModel.ContentBean> list) {
        this.mDatasList = list;
        notifyDataSetChanged();
    }

    interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    interface OnItemClickListener {
        void onItemClick(int position);

        void onItemShopClick(int position);
    }

    /**
     * Non-static so that onBindView can read the adapter's list, layout id, context and shop flag
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        ZhengfangxingImageView mImageView;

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
        @BindView(R.id.text_view_name)
        TextView mTextViewName;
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
        @BindView(R.id.linear_layout_item)
        LinearLayout mLinearLayoutItem;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding class; a row layout missing
            // any of these ids fails here, when the holder is created.
            ButterKnife.bind(this, view);
        }

        void onBindView(final int position) {
            // Only the list layout resizes the image. It becomes a square one third of the display
            // width, e.g. a 1080 px display gives 360 by 360. The cast means the context must be
            // an AppCompatActivity for this layout.
            if (mLayoutResId == R.layout.item_fisheries_merge_list) {
                WindowManager wm = ((AppCompatActivity) mContext).getWindowManager();
                int width = wm.getDefaultDisplay().getWidth();

                ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
                layoutParams.height = width / 3;
                layoutParams.width = width / 3;
                mImageView.setLayoutParams(layoutParams);
            }
            // The position is within range because getItemCount reports the size of this same
            // list.
            final GroupListModel.ContentBean content = mDatasList.get(position);
            Glide.with(mContext).load(content.getGoodsImg()).into(mImageView);
            // The text is the currency sign, the formatted number and a one-character suffix. For
            // example, if the number formats as 12.50, the text is ¥12.50起, seven characters.
            String priceStr = "¥" + StringUtils.doubletostring(content.getMinPrice(), 2) + "起";

            SpannableString sp = new SpannableString(priceStr);
            RelativeSizeSpan sz1 = new RelativeSizeSpan(0.8f);
            RelativeSizeSpan sz2 = new RelativeSizeSpan(1.2f);
            RelativeSizeSpan sz3 = new RelativeSizeSpan(0.7f);
            // Three spans split the text: index 0 (the sign) at 0.8 size, the number at 1.2, and
            // the last character at 0.7. For the seven-character example the ranges are [0,1),
            // [1,6) and [6,7).
            sp.setSpan(sz1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(sz2, 1, priceStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(sz3, priceStr.length() - 1, priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextViewPrice.setText(sp);
            mTextViewName.setText(content.getGoodsName());

            // Holders are reused, so all badges are hidden first; otherwise a badge from the row
            // bound earlier would stay visible.
            mImageViewSaleNow.setVisibility(View.GONE);
            mImageViewSalePre.setVisibility(View.GONE);
            mImageViewSaleGroup.setVisibility(View.GONE);
            mImageViewSaleActivity.setVisibility(View.GONE);
            // The type list holds comma-separated codes, and 1, 2, 3 and 4 each show one badge,
            // e.g. "1,4" shows the first and the last. Other numbers are ignored. A part that is
            // not a plain integer, such as one with a space, throws, is logged, and is skipped.
            if (!TextUtils.isEmpty(content.getSelectTypeList())) {
                String types[] = content.getSelectTypeList().split(",");
                for (String str : types) {
                    try {
                        int type = Integer.parseInt(str);
                        switch (type) {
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
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            mTextViewPeopleNum.setText("销量 " + content.getSalesVolume());
            mTextViewShopName.setText(content.getShopName());
            ViewGroup.LayoutParams layoutParamsShopName = mTextViewShopName.getLayoutParams();
            layoutParamsShopName.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mTextViewShopName.setLayoutParams(layoutParamsShopName);

            // There is no else branch, so with mIsShop true the row's visibility is not changed
            // here.
            if (!mIsShop) {
                mLinearLayoutShopName.setVisibility(View.VISIBLE);
            }
            // Listeners are replaced on every bind, so clicks use the entry captured for the
            // current position and not one from an earlier bind.
            mLinearLayoutShopName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopDetailsMergeActivity.intentThere(mContext, content.getMerchantId());
                }
            });

            mLinearLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The price passed on is the raw minimum price as text, e.g. 12.5 becomes
                    // "12.5", not the formatted string shown in the row.
                    mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, content.getCommodityDetailsKeyID(), content.getGoodsImg(), "" + content.getMinPrice(), content.getGoodsName()));
                }
            });


        }

    }
}
