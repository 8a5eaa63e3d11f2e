/*
 * Binds agency product entries to rows of a RecyclerView. setList swaps in a list reference and
 * redraws every row. ViewHolder.onBindView fills each row from its entry: image, styled price,
 * sale-type badges, sales count, shop link, product link and share amount range. A tap on the
 * share area is passed through Callbacks to the owner, which runs the share requests.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.discover;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.AgencyProductInfoModel;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.ZhengfangxingImageView;

import java.util.List;

public class AgencyProductListAdapter extends RecyclerView.Adapter<AgencyProductListAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Holds whatever list setList received, without copying it; the fragment appends to this same
     * list and then calls setList again to refresh the rows.
     */
    private List<AgencyProductInfoModel.ContentBean> mList;

    private Callbacks mCallbacks;

    public AgencyProductListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_agency_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        // A null list, as set after a first-page failure, shows no rows.
        return mList == null ? 0 : mList.size();
    }

    public void setList(List<AgencyProductInfoModel.ContentBean> list) {
        mList = list;
        // Redraws all rows, including when the same list comes back with more items appended.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ZhengfangxingImageView mImageView;

        TextView mTextViewName;

        ImageView mImageViewSaleNow, mImageViewSalePre, mImageViewSaleGroup, mImageViewSaleActivity;

        LinearLayout mLinearLayoutSalesType;

        TextView mTextViewPrice, mTextViewPeopleNum;

        TextView mTextViewShopName;

        LinearLayout mLinearLayoutShopName;

        TextView mTextViewAgencySharePriceTip, mTextViewAgencySharePriceOne, mTextViewAgencySharePriceTwo;

        LinearLayout mLinearLayoutAgencyShare;

        CardView mCardView;

        LinearLayout mLinearLayoutItem;

        ViewHolder(View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.image_view);

            mTextViewName = itemView.findViewById(R.id.text_view_name);

            mImageViewSaleNow = itemView.findViewById(R.id.image_view_sale_now);
            mImageViewSalePre = itemView.findViewById(R.id.image_view_sale_pre);
            mImageViewSaleGroup = itemView.findViewById(R.id.image_view_sale_group);
            mImageViewSaleActivity = itemView.findViewById(R.id.image_view_sale_activity);

            mLinearLayoutSalesType = itemView.findViewById(R.id.linear_layout_sales_type);

            mTextViewPrice = itemView.findViewById(R.id.text_view_price);
            mTextViewPeopleNum = itemView.findViewById(R.id.text_view_people_num);

            mTextViewShopName = itemView.findViewById(R.id.text_view_shop_name);

            mLinearLayoutShopName = itemView.findViewById(R.id.linear_layout_shop_name);

            mTextViewAgencySharePriceTip = itemView.findViewById(R.id.text_view_agency_share_price_tip);
            mTextViewAgencySharePriceOne = itemView.findViewById(R.id.text_view_agency_share_price_one);
            mTextViewAgencySharePriceTwo = itemView.findViewById(R.id.text_view_agency_share_price_two);

            mLinearLayoutAgencyShare = itemView.findViewById(R.id.linear_layout_agency_share);

            mCardView = itemView.findViewById(R.id.card_view);

            mLinearLayoutItem = itemView.findViewById(R.id.linear_layout_item);
        }

        void onBindView(final int position) {
            // The listeners below capture this entry and position at bind time, so each tap acts
            // on the item bound to that row.
            final AgencyProductInfoModel.ContentBean contentBean = mList.get(position);

            Glide.with(mContext)
                    .load(contentBean.getGoodsImg())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions().centerCrop())
                    .into(mImageView);

            // The price gets three sizes: the leading currency sign at 0.8, the number at 1.2 and
            // the single trailing character at 0.7. If doubleToString turns 12.5 into "12.50", the
            // text has 7 characters, and the spans cover 0 to 1, 1 to 6 and 6 to 7.
            String price = "¥" + StringUtils.doubleToString(contentBean.getMinPrice(), 2) + "起";
            SpannableString spannableString = new SpannableString(price);
            RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(0.8f);
            RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(1.2f);
            RelativeSizeSpan sizeSpan3 = new RelativeSizeSpan(0.7f);
            spannableString.setSpan(sizeSpan1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan2, 1, price.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan3, price.length() - 1, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextViewPrice.setText(spannableString);

            mTextViewName.setText(contentBean.getGoodsName());

            // Rows are recycled, so all four badges are hidden first; otherwise a badge from an
            // item bound earlier would stay visible.
            mImageViewSaleNow.setVisibility(View.GONE);
            mImageViewSalePre.setVisibility(View.GONE);
            mImageViewSaleGroup.setVisibility(View.GONE);
            mImageViewSaleActivity.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(contentBean.getSelectTypeList())) {
                // The codes are comma-separated: "1,3" shows the first and third badges. A number
                // outside 1 to 4 is ignored. A piece that does not parse, such as " 2" with a
                // space, throws; the catch logs it and the loop moves on to the next piece.
                String[] salesType = contentBean.getSelectTypeList().split(",");
                for (String saleType : salesType) {
                    try {
                        switch (Integer.parseInt(saleType)) {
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

            mTextViewPeopleNum.setText("销量 " + contentBean.getSalesVolume());

            mTextViewShopName.setText(contentBean.getShopName());

            // The width is reset to WRAP_CONTENT on every bind, so a width set on this recycled
            // view elsewhere does not carry over.
            ViewGroup.LayoutParams layoutParams = mTextViewShopName.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            mTextViewShopName.setLayoutParams(layoutParams);

            mLinearLayoutShopName.setVisibility(View.VISIBLE);

            mLinearLayoutShopName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopDetailsMergeActivity.intentThere(mContext, contentBean.getMerchantId());
                }
            });

            mLinearLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(CommodityDetailsMergeActivity
                            .newIntent(mContext, contentBean.getCommodityDetailsKeyID(), contentBean.getGoodsImg(), contentBean.getMinPrice() + "", contentBean.getGoodsName()));
                }
            });

            // Shows the share amount range as two separate texts, each with the currency sign and
            // two decimal places.
            mTextViewAgencySharePriceOne.setText("¥" + StringUtils.doubleToString(contentBean.getMinShareAmount(), 2));
            mTextViewAgencySharePriceTwo.setText("¥" + StringUtils.doubleToString(contentBean.getMaxShareAmount(), 2));

            mLinearLayoutAgencyShare.setVisibility(View.VISIBLE);
            mLinearLayoutAgencyShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without registered callbacks, a tap on the share area does nothing.
                    if (mCallbacks != null) {
                        mCallbacks.onAgencyShare(position, contentBean);
                    }
                }
            });
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Implemented by the owning fragment, which starts the share requests for the tapped entry.
     */
    public interface Callbacks {
        void onAgencyShare(int position, AgencyProductInfoModel.ContentBean bean);
    }
}
