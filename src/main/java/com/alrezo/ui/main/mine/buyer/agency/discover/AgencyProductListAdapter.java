/*
 * Fills a RecyclerView with products offered for distribution. Each row shows an image, a price
 * with three text sizes, sale-type badges, a sales count, the shop name and a range of share
 * amounts. The caller hands in the data through setList, which replaces it and redraws every row;
 * until then the list is empty. onBindViewHolder passes only the position to the inner ViewHolder,
 * which reads the item, context and callbacks straight from the adapter's fields. Taps on a row
 * open product details, taps on the shop name open shop details, and taps on the share area go to
 * whatever Callbacks object is registered at that moment.
 */
package com.alrezo.ui.main.mine.buyer.agency.discover;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.model.bean.AgencyProductInfoModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsMergeActivity;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.utils.StringUtils;
import com.alrezo.view.ZhengfangxingImageView;

import java.util.List;

/**
 * Describe:分销赚钱产品列表适配类
 */
public class AgencyProductListAdapter extends RecyclerView.Adapter<AgencyProductListAdapter.ViewHolder> {


    /**
     * Used to inflate rows, to load images with Glide and to start the detail activities.
     */
    private Context mContext;
    /**
     * Stored as passed, without a copy, so a later change to the same list appears only after
     * another setList or notify call.
     */
    private List<AgencyProductInfoModel.ContentBean> mList;
    /**
     * Stays null until setCallbacks is called; share taps do nothing while it is null.
     */
    private Callbacks mCallbacks;

    public AgencyProductListAdapter(Context context) {
        mContext = context;
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to its parent itself.
     */
    @Override
    public AgencyProductListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_agency_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(AgencyProductListAdapter.ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindView is never reached before setList has
        // supplied data.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 设置列表数据
     *
     * @param list 列表数据
     */
    public void setList(List<AgencyProductInfoModel.ContentBean> list) {
        // Passing null is allowed and empties the list.
        mList = list;
        // Redraws every row at once instead of updating single items, so no per-item animations
        // run.
        notifyDataSetChanged();
    }

    /**
     * 设置点击回调
     *
     * @param callbacks 回调接口
     */
    public void setCallbacks(Callbacks callbacks) {
        // The share listener reads this field when the tap happens, so replacing the callbacks
        // also affects rows that are already bound.
        mCallbacks = callbacks;
    }

    /**
     * 回调接口
     */
    public interface Callbacks {

        /**
         * 点击推广
         *
         * @param position 位置
         * @param modelA   数据
         */
        void onAgencyShare(int position, AgencyProductInfoModel.ContentBean modelA);
    }


    /**
     * Non-static inner class, so every holder shares the adapter's list, context and callbacks
     * instead of holding its own copies.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.text_view_agency_share_price_tip)
        TextView mTextViewAgencySharePriceTip;
        @BindView(R.id.text_view_agency_share_price_one)
        TextView mTextViewAgencySharePriceOne;
        @BindView(R.id.text_view_agency_share_price_two)
        TextView mTextViewAgencySharePriceTwo;
        @BindView(R.id.linear_layout_agency_share)
        LinearLayout mLinearLayoutAgencyShare;
        @BindView(R.id.card_view)
        CardView mCardView;
        @BindView(R.id.linear_layout_item)
        LinearLayout mLinearLayoutItem;

        /**
         * Fills the annotated view fields from the row view; this must happen before onBindView
         * uses any of them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Holders are reused, so every view state set here is reset or overwritten on each bind.
         * position is captured as final for the listeners, so the share callback receives the
         * position from bind time.
         */
        void onBindView(final int position) {
            // Only called with positions below getItemCount, so mList is non-null here.
            final AgencyProductInfoModel.ContentBean contentBean = mList.get(position);
            //商品信息
            Glide.with(mContext).load(contentBean.getGoodsImg())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions().centerCrop())
                    .into(mImageView);
            // If StringUtils.doubletostring returns "12.50", result is "¥12.50起" (length 7). The
            // spans below then cover index 0 to 1 for the currency sign at 0.8x, index 1 to 6 for
            // "12.50" at 1.2x and index 6 to 7 for the trailing character at 0.7x.
            String result = "¥" + StringUtils.doubletostring(contentBean.getMinPrice(), 2) + "起";
            SpannableString builder = new SpannableString(result);
            RelativeSizeSpan span01 = new RelativeSizeSpan(0.8f);//前面0.8倍
            RelativeSizeSpan span02 = new RelativeSizeSpan(1.2f);//中间1.2倍
            RelativeSizeSpan span03 = new RelativeSizeSpan(0.7f);//后面0.7倍
            builder.setSpan(span01, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(span02, 1, result.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(span03, result.length() - 1, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextViewPrice.setText(builder);

            mTextViewName.setText(contentBean.getGoodsName());
            //销售类型
            mImageViewSaleNow.setVisibility(View.GONE);
            mImageViewSalePre.setVisibility(View.GONE);
            mImageViewSaleGroup.setVisibility(View.GONE);
            mImageViewSaleActivity.setVisibility(View.GONE);
            // The value is a comma-separated list of type codes. For example, "1,3" shows the spot
            // and group badges; an empty or null value shows no badge.
            if (!TextUtils.isEmpty(contentBean.getSelectTypeList())) {
                String[] splits = contentBean.getSelectTypeList().split(",");
                for (String split : splits) {
                    // An entry that fails to parse, such as " 2" with a leading space, leaves type
                    // at 0, falls to default and shows no badge.
                    int type = 0;
                    try {
                        type = Integer.parseInt(split);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    switch (type) {
                        case 1:
                            //现货
                            mImageViewSaleNow.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            //预售
                            mImageViewSalePre.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            //拼单
                            mImageViewSaleGroup.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            //活动
                            mImageViewSaleActivity.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
            mTextViewPeopleNum.setText("销量 " + contentBean.getSalesVolume());

            //商家信息
            mTextViewShopName.setText(contentBean.getShopName());
            // The width is reset to WRAP_CONTENT on every bind, so any width set elsewhere on this
            // view does not carry over.
            ViewGroup.LayoutParams mLayoutParams = mTextViewShopName.getLayoutParams();
            mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mTextViewShopName.setLayoutParams(mLayoutParams);
            mLinearLayoutShopName.setVisibility(View.VISIBLE);

            //跳转到商家详情
            mLinearLayoutShopName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopDetailsMergeActivity.intentThere(mContext, contentBean.getMerchantId());
                }
            });
            //跳转到商品详情
            mLinearLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The minimum price is passed as plain string concatenation, not through
                    // StringUtils.doubletostring as on screen, so its text form can differ from
                    // the displayed price.
                    mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, contentBean.getCommodityDetailsKeyID(),
                            contentBean.getGoodsImg(), contentBean.getMinPrice() + "", contentBean.getGoodsName()));
                }
            });

            //分销价格
            mTextViewAgencySharePriceOne.setText("¥" + StringUtils.doubletostring(contentBean.getMinShareAmount(), 2));
            // Together with the line above, this shows the minimum and maximum share amounts. The
            // tip view is not set here and keeps its text from the layout.
            mTextViewAgencySharePriceTwo.setText("¥" + StringUtils.doubletostring(contentBean.getMaxShareAmount(), 2));
            mLinearLayoutAgencyShare.setVisibility(View.VISIBLE);
            //点击推广
            mLinearLayoutAgencyShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked at tap time rather than at bind time, so callbacks registered after
                    // binding still receive the tap.
                    if (mCallbacks != null) {
                        mCallbacks.onAgencyShare(position, contentBean);
                    }
                }
            });
        }
    }
}
