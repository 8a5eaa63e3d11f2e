/*
 * Binds goods entries to rows through a base quick adapter, in a list or grid layout fixed at
 * construction. The base class inflates the given layout and calls convert for each item, with its
 * context available as mContext. convert sizes the list layout's image, card and sold-out overlay
 * from the display width, and picks the normal or the activity price. It then shows sale badges
 * and chooses between a shop-name row and a plain gap. Last, it attaches clicks that open the shop
 * and goods detail screens.
 */
package com.alrezo.adapter;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrezo.model.bean.GroupListModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsMergeActivity;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.utils.StringUtils;
import com.alrezo.view.ZhengfangxingImageView;

public class GoodsListMergeItemBRVAHAdapter extends BaseQuickAdapter<GroupListModel.ContentBean, GoodsListMergeItemBRVAHAdapter.ViewHolder> {


    public static final int LIST_LAYOUT_MERGE_ID = R.layout.item_fisheries_merge_list;
    public static final int GRID_LAYOUT_MERGE_ID = R.layout.item_fisheries_merge_grid;

    /**
     * True hides the shop-name row and shows the gap view instead; false does the opposite.
     */
    private final boolean mNoShowShopInfo;

    /**
     * The id goes to the base class, which inflates it for each row. It is also stored in
     * mLayoutResId, which convert compares with LIST_LAYOUT_MERGE_ID to decide whether to resize.
     */
    public GoodsListMergeItemBRVAHAdapter(int layoutId, boolean noShowShopInfo) {
        super(layoutId);
        this.mLayoutResId = layoutId;
        this.mNoShowShopInfo = noShowShopInfo;
    }


    @Override
    protected void convert(ViewHolder helper, GroupListModel.ContentBean item) {

        // List layout only: with a 1080 px display the image becomes 360 by 360 and the card 360
        // high. The context must be an AppCompatActivity for the cast.
        if (mLayoutResId == GoodsListMergeItemBRVAHAdapter.LIST_LAYOUT_MERGE_ID) {
            WindowManager wm = ((AppCompatActivity) mContext).getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();

            ViewGroup.LayoutParams layoutParams = helper.mImageView.getLayoutParams();
            layoutParams.height = width / 3;
            layoutParams.width = width / 3;
            helper.mImageView.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams mLinearLayoutItemLayoutParams = helper.mCardView.getLayoutParams();
            mLinearLayoutItemLayoutParams.height = width / 3;
            helper.mCardView.setLayoutParams(mLinearLayoutItemLayoutParams);

            // The overlay gets half the image size, 180 by 180 in that example, and its parent
            // must be a RelativeLayout for this cast.
            RelativeLayout.LayoutParams mImageViewSellOutLayoutParams = (RelativeLayout.LayoutParams) helper.mImageViewSellOut.getLayoutParams();
            mImageViewSellOutLayoutParams.width = layoutParams.width / 2;
            mImageViewSellOutLayoutParams.height = layoutParams.height / 2;

            // Equal margins of (360 - 180) / 2 = 90 on each side centre the overlay on the image.
            int margins = (layoutParams.width - mImageViewSellOutLayoutParams.width) / 2;
            mImageViewSellOutLayoutParams.setMargins(margins,margins,margins,margins);

            helper.mImageViewSellOut.setLayoutParams(mImageViewSellOutLayoutParams);
        }

        // Hidden first because holders are reused; only a stock sum of exactly zero shows it.
        helper.mImageViewSellOut.setVisibility(View.GONE);
        if (item.getStockSum() == 0) {
            helper.mImageViewSellOut.setVisibility(View.VISIBLE);
        }

        Glide.with(mContext).load(item.getGoodsImg()).into(helper.mImageView);
        // The activity price is used when the type list is non-empty and contains the character 4;
        // otherwise the minimum price is used. The result is wrapped as the sign, the formatted
        // number and a one-character suffix.
        String priceStr = "¥" + StringUtils.doubletostring(!TextUtils.isEmpty(item.getSelectTypeList()) && item.getSelectTypeList().contains("4") ? item.getMinActivityPrice() : item.getMinPrice(), 2) + "起";

        SpannableString sp = new SpannableString(priceStr);
        RelativeSizeSpan sz1 = new RelativeSizeSpan(0.8f);
        RelativeSizeSpan sz2 = new RelativeSizeSpan(1.2f);
        RelativeSizeSpan sz3 = new RelativeSizeSpan(0.7f);
        // The sign is at 0.8 size, the number at 1.2 and the final character at 0.7. For a
        // seven-character string the ranges are [0,1), [1,6) and [6,7).
        sp.setSpan(sz1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(sz2, 1, priceStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(sz3, priceStr.length() - 1, priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.mTextViewPrice.setText(sp);
        helper.mTextViewName.setText(item.getGoodsName());

        // Every badge is reset before the codes are read, so none is left over from a reused row.
        helper.mImageViewSaleNow.setVisibility(View.GONE);
        helper.mImageViewSalePre.setVisibility(View.GONE);
        helper.mImageViewSaleGroup.setVisibility(View.GONE);
        helper.mImageViewSaleActivity.setVisibility(View.GONE);
        // Codes 1 to 4 each show one badge, e.g. "2,3" shows the middle two. Other numbers do
        // nothing, and a part that fails to parse as an integer is logged and skipped.
        if (!TextUtils.isEmpty(item.getSelectTypeList())) {
            String types[] = item.getSelectTypeList().split(",");
            for (String str : types) {
                try {
                    int type = Integer.parseInt(str);
                    switch (type) {
                        case 1:
                            helper.mImageViewSaleNow.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            helper.mImageViewSalePre.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            helper.mImageViewSaleGroup.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            helper.mImageViewSaleActivity.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        helper.mTextViewPeopleNum.setText("销量 " + item.getSalesVolume());

        helper.mTextViewShopName.setText(item.getShopName());
        // The width is reset to wrap its text on every bind, whatever the layout set.
        ViewGroup.LayoutParams layoutParamsShopName = helper.mTextViewShopName.getLayoutParams();
        layoutParamsShopName.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        helper.mTextViewShopName.setLayoutParams(layoutParamsShopName);

        // Exactly one of the shop row and the gap view is visible. Both are set on every bind, so
        // reused rows follow the flag.
        helper.mLinearLayoutShopName.setVisibility(mNoShowShopInfo ? View.GONE : View.VISIBLE);
        helper.mViewGap.setVisibility(mNoShowShopInfo ? View.VISIBLE : View.GONE);

        // Replaced on each bind, so the click opens the merchant of the current item.
        helper.mLinearLayoutShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailsMergeActivity.intentThere(mContext, item.getMerchantId());
            }
        });

        helper.mLinearLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the minimum price as plain text, e.g. 12.5 becomes "12.5", along with the
                // key id, image and name.
                Intent intent = CommodityDetailsMergeActivity.newIntent(mContext, item.getCommodityDetailsKeyID(), item.getGoodsImg(), "" + item.getMinPrice(), item.getGoodsName());
                mContext.startActivity(intent);
            }
        });

    }


    /**
     * Fields are filled by ButterKnife in the constructor; the row layout must contain every id,
     * or binding fails when the holder is built.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.image_view)
        ZhengfangxingImageView mImageView;
        @BindView(R.id.image_view_sell_out)
        ImageView mImageViewSellOut;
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
        @BindView(R.id.view_gap)
        View mViewGap;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
