/*
 * Binds a list of GroupListModel.ContentBean items to product rows for a refreshview
 * BaseRecyclerAdapter. Callers hand over the list through notifyDataChange. Each bind reads the
 * item at its position and shows its image, a name with an optional label image in front, the
 * sales count, sale-type badges, a starting price and up to two group-buy images. Taps on the row
 * and on the buy button are passed on by position to the ClickLisenter given to setClickLisenter.
 * The context taken in onCreateViewHolder is shared by every holder for Glide loads and colour
 * lookups.
 */
package com.alrezo.tornado.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.utils.FengUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CommodityListAdapter extends BaseRecyclerAdapter<CommodityListAdapter.ViewHolder> {

    /**
     * Optional; while it is null, row and buy taps do nothing.
     */
    private ClickLisenter clickLisenter;
    /**
     * Starts empty so the adapter reports zero rows before any data arrives, and notifyDataChange
     * replaces it as a whole.
     */
    private List<GroupListModel.ContentBean> datasList=new ArrayList<>();
    /**
     * Only assigned in onCreateViewHolder, so binding relies on at least one holder having been
     * created there rather than only through getViewHolder.
     */
    private Context mContext;

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commodity_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position, boolean isItem) {
        vh.onBindVIew(position);
    }

    @Override
    public int getAdapterItemCount() {
        return datasList.size();
    }

    /**
     * Keeps the passed list itself, not a copy, and redraws every row. The list must be non-null
     * because getAdapterItemCount calls size on it.
     */
    public void notifyDataChange(List<GroupListModel.ContentBean> listData) {
        this.datasList = listData;
        notifyDataSetChanged();
    }

    public void setClickLisenter(ClickLisenter _clickLisenter) {
        clickLisenter = _clickLisenter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageViewContainWholesale;
        RoundImageView mIviewIcon;
        TextView mTxtName;

        TextView mTextSaleTypeOnSale;
        TextView mTextSaleTypePreSale;
        TextView mTextSaleTypeGroupSale;
        TextView mTextSaleTypeActivitySale;

        TextView mTxtPrice;
        TextView mTxtSaleNum;
        TextView mTxtBuy;

        ImageView mImageViewGroupingOne;
        ImageView mImageViewGroupingTwo;
        TextView mTextViewHotSale;
        LinearLayout mLinearLayoutHotSale;
        LinearLayout mLlayoutItem;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageViewContainWholesale=itemView.findViewById(R.id.image_view_contain_wholesale);
            mIviewIcon = itemView.findViewById(R.id.iview_icon);
            mTxtName = itemView.findViewById(R.id.txt_name);

            mTextSaleTypeOnSale = itemView.findViewById(R.id.text_sale_type_on_sale);
            mTextSaleTypePreSale = itemView.findViewById(R.id.text_sale_type_pre_sale);
            mTextSaleTypeGroupSale = itemView.findViewById(R.id.text_sale_type_group_sale);
            mTextSaleTypeActivitySale = itemView.findViewById(R.id.text_sale_type_activity_sale);

            mTxtPrice = itemView.findViewById(R.id.txt_price);
            mTxtSaleNum = itemView.findViewById(R.id.txt_sale_num);
            mTxtBuy = itemView.findViewById(R.id.txt_buy);


            mImageViewGroupingOne = itemView.findViewById(R.id.image_view_grouping_one);
            mImageViewGroupingTwo = itemView.findViewById(R.id.image_view_grouping_two);
            mTextViewHotSale = itemView.findViewById(R.id.text_view_hot_sale);
            mLinearLayoutHotSale = itemView.findViewById(R.id.linear_layout_hot_sale);
            mLlayoutItem = itemView.findViewById(R.id.llayout_item);
        }

        /**
         * The position is final so the click listeners made here report the position at bind time.
         * Both listeners are replaced on every bind, so a recycled row never reports the item it
         * showed before.
         */
        public void onBindVIew(final int _position) {
            GroupListModel.ContentBean contentBean = datasList.get(_position);

            Glide.with(mContext).load(datasList.get(_position).getGoodsImg()).into(mIviewIcon);
            Spanny spanny = new Spanny();
            if (!TextUtils.isEmpty(contentBean.getSpecialEventLabel())) {
                spanny.append(
                        " ",
                        FengUtils.getNetworkImageSpan(mContext, mTxtName, contentBean.getSpecialEventLabel())
                );
            }
            spanny.append(
                    contentBean.getGoodsName(),
                    new ForegroundColorSpan(
                            contentBean.isLocalIsClicked() ?
                                    mContext.getResources().getColor(R.color.grey_v1)
                                    : mContext.getResources().getColor(R.color.black_v1)
                    )
            );

            mTxtName.setText(spanny);
            mTxtSaleNum.setText("销量:" + contentBean.getSalesVolume());

            // All four badges are hidden first because holders are recycled, and a badge left from
            // the previously bound item would otherwise stay visible.
            mTextSaleTypeOnSale.setVisibility(View.GONE);
            mTextSaleTypePreSale.setVisibility(View.GONE);
            mTextSaleTypeGroupSale.setVisibility(View.GONE);
            mTextSaleTypeActivitySale.setVisibility(View.GONE);

            // getSelectTypeList is a comma-separated list of codes and must be non-null, since
            // split is called on it directly. Entries match only as exact strings, so "1,3" shows
            // the on-sale and group-sale badges, while unknown codes or padded entries such as "
            // 2" match no case and show nothing.
            String[] split =  datasList.get(_position).getSelectTypeList().split(",");
            for (String s : split) {
                switch (s) {
                    case "1":
                        mTextSaleTypeOnSale.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        mTextSaleTypePreSale.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        mTextSaleTypeGroupSale.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        mTextSaleTypeActivitySale.setVisibility(View.VISIBLE);
                        break;
                }
            }


            // Uses the activity minimum when the type string contains "4" and the regular minimum
            // otherwise, passes it with 2 to StringUtils.doubleToString, and wraps it as ¥…起. For
            // "1,4" the activity price is shown, for "1,3" the regular one. This check is a
            // substring test, not the exact match used in the loop above.
            mTxtPrice.setText("¥" + StringUtils.doubleToString(
                    contentBean.getSelectTypeList().contains("4") ?
                            contentBean.getMinActivityPrice() :
                            contentBean.getMinPrice(),
                    2)
                    + "起");

            // The wholesale marker shows only when the flag is exactly 1.
            mImageViewContainWholesale.setVisibility(datasList.get(_position).getIsContainsWholesale() == 1 ? View.VISIBLE : View.GONE);
            // The group-buy section is reset for recycled rows before the condition below may show
            // it again.
            mLinearLayoutHotSale.setVisibility(View.GONE);
            mTextViewHotSale.setVisibility(View.GONE);
            mImageViewGroupingOne.setVisibility(View.GONE);
            mImageViewGroupingTwo.setVisibility(View.GONE);

            // Needs both a "3" in the type string and a non-empty, comma-separated image string.
            // For "a,b,c", a and b are loaded and c is ignored. For "a", only the first image view
            // is shown and the second stays hidden from the reset above.
            if (datasList.get(_position).getSelectTypeList().contains("3") && !TextUtils.isEmpty(datasList.get(_position).getGroupBuyImg())) {
                mLinearLayoutHotSale.setVisibility(View.VISIBLE);
                mTextViewHotSale.setVisibility(View.VISIBLE);
                mImageViewGroupingOne.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(datasList.get(_position).getGroupBuyImg().split(",")[0]).into(mImageViewGroupingOne);

                if (datasList.get(_position).getGroupBuyImg().split(",").length > 1) {
                    mImageViewGroupingTwo.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(datasList.get(_position).getGroupBuyImg().split(",")[1]).into(mImageViewGroupingTwo);
                }
            }

            mLlayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickLisenter != null) {
                        clickLisenter.clickItem(_position);
                    }
                }
            });
            // Set visible on every bind because of recycling, so each row offers the buy action.
            mTxtBuy.setVisibility(View.VISIBLE);
            mTxtBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickLisenter != null) {
                        clickLisenter.clickBuy(_position);
                    }
                }
            });
        }
    }

    /**
     * Both callbacks receive the position captured at bind time, which indexes into the list last
     * passed to notifyDataChange.
     */
    public interface ClickLisenter {
        void clickItem(int _position);

        void clickBuy(int _position);
    }
}
