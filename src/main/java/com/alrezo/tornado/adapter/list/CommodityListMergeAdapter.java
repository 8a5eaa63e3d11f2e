/*
 * Shows the same GroupListModel.ContentBean list as product rows in another layout, with image
 * badges for sale types and a min-to-max price range instead of a starting price. Data arrives
 * through notifyDataChange, and each bind reads the item at its position. The context taken in
 * onCreateViewHolder is shared by every holder for Glide loads and colour lookups. Each row gets a
 * tap handler that calls clickLisenter only while that field is non-null.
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
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CommodityListMergeAdapter extends BaseRecyclerAdapter<CommodityListMergeAdapter.ViewHolder> {

    private ClickLisenter clickLisenter;
    /**
     * Starts empty so the adapter reports zero rows, and notifyDataChange replaces it by
     * reference, never copying.
     */
    private List<GroupListModel.ContentBean> mContentBeans=new ArrayList<>();
    /**
     * Only assigned in onCreateViewHolder, which binding relies on having run at least once.
     */
    private Context mContext;

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.commodity_list_merge_adapter_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position, boolean isItem) {
        vh.onBindView(position);
    }

    @Override
    public int getAdapterItemCount() {
        return mContentBeans.size();
    }

    /**
     * Stores the caller's list itself and redraws all rows. The list must be non-null because
     * getAdapterItemCount calls size on it.
     */
    public void notifyDataChange(List<GroupListModel.ContentBean> listData) {
        this.mContentBeans = listData;
        notifyDataSetChanged();
    }

    // The listener is not stored, so item clicks are not reported.
    public void setClickLisenter(ClickLisenter _clickLisenter) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView mIviewIcon;
        TextView mTxtName;

        ImageView mImageViewOnSale;
        ImageView mImageViewPreSale;
        ImageView mImageViewGroupSale;
        ImageView mImageViewActivitySale;

        TextView mTxtPrice;
        TextView mTxtSaleNum;

        LinearLayout mLlayoutItem;

        public ViewHolder(View itemView) {
            super(itemView);
            mIviewIcon = itemView.findViewById(R.id.iview_icon);
            mTxtName = itemView.findViewById(R.id.txt_name);

            mImageViewOnSale = itemView.findViewById(R.id.image_view_on_sale);
            mImageViewPreSale = itemView.findViewById(R.id.image_view_pre_sale);
            mImageViewGroupSale = itemView.findViewById(R.id.image_view_group_sale);
            mImageViewActivitySale = itemView.findViewById(R.id.image_view_activity_sale);

            mTxtPrice = itemView.findViewById(R.id.txt_price);
            mTxtSaleNum = itemView.findViewById(R.id.txt_sale_num);

            mLlayoutItem = itemView.findViewById(R.id.llayout_item);
        }

        /**
         * The name, label image and sales text are built as in CommodityListAdapter. Only the
         * badges and the price differ.
         */
        void onBindView(final int _position) {
            GroupListModel.ContentBean contentBean = mContentBeans.get(_position);

            Glide.with(mContext).load(mContentBeans.get(_position).getGoodsImg()).into(mIviewIcon);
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

            // Reset before the loop because holders are recycled.
            mImageViewOnSale.setVisibility(View.GONE);
            mImageViewPreSale.setVisibility(View.GONE);
            mImageViewGroupSale.setVisibility(View.GONE);
            mImageViewActivitySale.setVisibility(View.GONE);

            // Must be non-null, as split is called on it directly.
            String data =  contentBean.getSelectTypeList();
            String[] split = data.split(",");
            for (String s : split) {
                // Each entry is parsed as an integer. Entries that fail, such as the empty one in
                // "1,,3" or " 2" with a leading space, print a stack trace and are skipped. Valid
                // numbers outside 1 to 4 match no case. So "01,4" shows the on-sale and activity
                // badges, because "01" parses to 1.
                try {
                    int i = Integer.parseInt(s);

                    switch (i) {
                        case 1:
                            mImageViewOnSale.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            mImageViewPreSale.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            mImageViewGroupSale.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            mImageViewActivitySale.setVisibility(View.VISIBLE);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Min and max are joined with a hyphen exactly as returned, without formatting. The
            // activity price is not used here even when type 4 is present.
            mTxtPrice.setText("¥" + contentBean.getMinPrice() + "-" + contentBean.getMaxPrice());

            // Replaced on each bind so the captured position belongs to the current item.
            mLlayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickLisenter != null) {
                        clickLisenter.clickItem(_position);
                    }
                }
            });
        }
    }

    /**
     * Row taps only; this adapter has no buy button.
     */
    public interface ClickLisenter {
        void clickItem(int _position);
    }
}
