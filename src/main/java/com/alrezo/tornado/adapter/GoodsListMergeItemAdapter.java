/*
 * Shows goods as list rows or grid cells. resetLayout stores a layout resource id that
 * getItemViewType returns for every position. Because the view type is the layout id itself,
 * onCreateViewHolder inflates that id directly, and changing the layout makes RecyclerView build
 * holders of the new kind. setData supplies the list, and each ViewHolder.onBindView reads the
 * adapter's current layout, list, context and shop flag to fill the image, price, name, sale-type
 * badges and shop name. Taps open the shop page or the goods detail page directly.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.FengUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.ZhengfangxingImageView;

import java.util.List;

/**
 * 商品展示列表页，支持列表与网格两种布局。
 */
public class GoodsListMergeItemAdapter extends RecyclerView.Adapter<GoodsListMergeItemAdapter.ViewHolder> {
    /**
     * Public layout ids that callers pass to resetLayout; the list layout is also the starting
     * one.
     */
    public final static int LIST_LAYOUT_MERGE_ID = R.layout.item_fisheries_merge_list;
    public final static int GRID_LAYOUT_MERGE_ID = R.layout.item_fisheries_merge_grid;

    private int mLayoutResId = R.layout.item_fisheries_merge_list;

    private Context mContext;
    private List<GroupListModel.ContentBean> mDatasList;




    /**
     * Fixed at construction; when true, the shop-name row is left at whatever visibility the
     * layout declares instead of being made visible.
     */
    private final boolean mIsShop;

    /**
     * 非店铺详情
     */
    public GoodsListMergeItemAdapter(Context context) {
        super();
        this.mContext = context;
        mIsShop = false;
    }

    /**
     * 用于商家详情
     */
    public GoodsListMergeItemAdapter(Context context, boolean isShop) {
        super();
        this.mContext = context;
        this.mIsShop = isShop;
    }


    /**
     * 刷新布局。
     */
    public void resetLayout(int layoutResId) {
        // Any inflatable layout id is accepted here, but onBindView applies the square image
        // sizing only when the id equals the list layout.
        this.mLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same value for all positions, so the whole list shares one view type at a
        // time.
        return mLayoutResId;
    }

    @Override
    public GoodsListMergeItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every holder is inflated from the layout given as its view type, which is the
        // mLayoutResId in use when the holder is requested.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);

        GoodsListMergeItemAdapter.ViewHolder viewHolder = new GoodsListMergeItemAdapter.ViewHolder(view);

        return viewHolder;
    }




    @Override
    public void onBindViewHolder(GoodsListMergeItemAdapter.ViewHolder viewHolder, int position) {
        viewHolder.onBindView(position);
    }




    @Override
    public int getItemCount() {
        // A null list, as before setData is called, counts as empty.
        return mDatasList == null ? 0 : mDatasList.size();
    }


    /**
     * 商品项点击事件
     */
    interface OnItemClickListener {
        void onItemClick(int position);
        void onItemShopClick(int position);
    }

    @Deprecated
    public void setOnItemClickListener(final GoodsListMergeItemAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Deprecated
    private OnItemClickListener mOnItemClickListener;


    interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    @Deprecated
    public void setOnItemLongClickListener(final OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    @Deprecated
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * 比较重的修改方法，慎用。
     */
    public void setData(List<GroupListModel.ContentBean> goodList) {
        // Keeps the caller's list reference and rebinds all rows at once.
        mDatasList = goodList;
        notifyDataSetChanged();
    }


    /**
     * An inner class, so onBindView can read the adapter's mLayoutResId, mDatasList, mContext and
     * mIsShop.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ZhengfangxingImageView mImageView;
        TextView mTextViewName;
        ImageView mImageViewSaleNow;
        ImageView mImageViewSalePre;
        ImageView mImageViewSaleGroup;
        ImageView mImageViewSaleActivity;
        LinearLayout mLinearLayoutSalesType;
        TextView mTextViewPrice;

        TextView mTextViewPeopleNum;
        LinearLayout mLinearLayoutShopName;
        TextView mTextViewShopName;
        CardView mCardView;
        LinearLayout mLinearLayoutItem;

        ViewHolder(View itemView) {
            super(itemView);
            mImageView = (ZhengfangxingImageView) itemView.findViewById(R.id.image_view);
            mTextViewName = (TextView) itemView.findViewById(R.id.text_view_name);
            mImageViewSaleNow = (ImageView) itemView.findViewById(R.id.image_view_sale_now);
            mImageViewSalePre = (ImageView) itemView.findViewById(R.id.image_view_sale_pre);
            mImageViewSaleGroup = (ImageView)itemView.findViewById(R.id.image_view_sale_group);
            mImageViewSaleActivity = (ImageView)itemView.findViewById(R.id.image_view_sale_activity);

            mLinearLayoutSalesType = (LinearLayout)itemView.findViewById(R.id.linear_layout_sales_type);

            mTextViewPrice = (TextView) itemView.findViewById(R.id.text_view_price);

            mTextViewPeopleNum = (TextView) itemView.findViewById(R.id.text_view_people_num);
            mLinearLayoutShopName = (LinearLayout) itemView.findViewById(R.id.linear_layout_shop_name);
            mTextViewShopName = (TextView) itemView.findViewById(R.id.text_view_shop_name);
            mCardView = (CardView)itemView.findViewById(R.id.card_view);
            mLinearLayoutItem = (LinearLayout)itemView.findViewById(R.id.linear_layout_item);
        }


        void onBindView(final int position) {
            if (mLayoutResId == R.layout.item_fisheries_merge_list) {//列表模式下保证图片框为正方形。
                // The context must be an AppCompatActivity for this cast. Each side is a third of
                // the display width, using integer division; for example, 1080 px gives a 360 by
                // 360 image.
                int screenWidth = ((AppCompatActivity) mContext).getWindowManager().getDefaultDisplay().getWidth();
                ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();

                layoutParams.width = screenWidth / 3;
                layoutParams.height = screenWidth / 3;

                mImageView.setLayoutParams(layoutParams);
            }


            final GroupListModel.ContentBean content = mDatasList.get(position);

            Glide.with(mContext).load(content.getGoodsImg()).into(mImageView);



            // For a formatted price of 12.50 the text is ¥12.50起, 7 characters long. Size 0.8
            // covers index 0 (¥), 1.2 covers indices 1 to 5 (12.50) and 0.7 covers index 6 (起).
            String priceString = "¥" + StringUtils.doubleToString(content.getMinPrice(), 2) + "起";
            SpannableString spannableStringPrice = new SpannableString(priceString);
            RelativeSizeSpan sizeSpan0 = new RelativeSizeSpan(0.8f);
            RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1.2f);
            RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(0.7f);
            spannableStringPrice.setSpan(sizeSpan0, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringPrice.setSpan(sizeSpan1, 1, priceString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringPrice.setSpan(sizeSpan2, priceString.length() - 1, priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextViewPrice.setText(spannableStringPrice);

            // A special-event label is rendered as an image span on a leading space. The name is
            // grey_v1 when the item is locally marked as clicked, otherwise black_v1.
            Spanny spanny = new Spanny();
            if (!TextUtils.isEmpty(content.getSpecialEventLabel())) {
                spanny.append(" ", FengUtils.getNetworkImageSpan(mContext, mTextViewName, content.getSpecialEventLabel()));
            }
            spanny.append(content.getGoodsName(), new ForegroundColorSpan(content.isLocalIsClicked() ? mContext.getResources().getColor(R.color.grey_v1) : mContext.getResources().getColor(R.color.black_v1)));
            mTextViewName.setText(spanny);
            // All four badges are hidden before parsing so a recycled holder does not keep badges
            // from its previous item.
            mImageViewSaleNow.setVisibility(View.GONE);
            mImageViewSalePre.setVisibility(View.GONE);
            mImageViewSaleGroup.setVisibility(View.GONE);
            mImageViewSaleActivity.setVisibility(View.GONE);
            // Types are comma-separated integers: 1 shows the now-sale badge, 2 the pre-sale
            // badge, 3 the group badge and 4 the activity badge; other numbers are ignored. For
            // "1,3" the first and third badges appear. In "1, 3" the entry " 3" fails to parse, is
            // logged and skipped, and the loop goes on.
            if (!TextUtils.isEmpty(content.getSelectTypeList())) {
                String[] salesTypes = content.getSelectTypeList().split(",");
                for (String salesType : salesTypes) {
                    try {
                        switch (Integer.parseInt(salesType)) {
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
            // Width is reset to wrap_content on every bind, replacing any width set earlier on
            // this view.
            ViewGroup.LayoutParams layoutParams = mTextViewShopName.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mTextViewShopName.setLayoutParams(layoutParams);

            if (!mIsShop) {
                mLinearLayoutShopName.setVisibility(View.VISIBLE);
            }

            mLinearLayoutShopName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the merchant's page using this item's merchant id.
                    ShopDetailsMergeActivity.intentThere(mContext, content.getMerchantId());
                }
            });
            mLinearLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the detail activity with the key id, the image, the name and the
                    // minimum price, turned into a string by concatenation.
                    mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext,content.getCommodityDetailsKeyID(),content.getGoodsImg(),content.getMinPrice() + "",content.getGoodsName()));
                }
            });
        }
    }

}
