/*
 * Supplies rows of goods entries (GroupListModel.ContentBean) to a RecyclerView through the
 * refresh library's BaseRecyclerAdapter. Callers push a new list with notifyDataChange, which
 * swaps the backing list and triggers a full redraw; getAdapterItemCount reports that list's size.
 * onCreateViewHolder inflates the row layout and stores the parent's Context, which each holder
 * uses for Glide image loading while onBindVIew fills in image, name, sales count, sale-type
 * badges and price. Taps on the row and on the buy text are passed with the bound position to the
 * optional ClickLisenter.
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
import com.alrezo.model.bean.GroupListModel;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CommodityListAdapter extends BaseRecyclerAdapter<CommodityListAdapter.ViewHolder> {
    /**
     * Starts empty, so the count is zero before any data arrives; notifyDataChange replaces it by
     * reference rather than copying it.
     */
    private List<GroupListModel.ContentBean> datasList = new ArrayList<>();
    private Context mContext;

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The Context is captured here rather than in a constructor, so holders can only bind
        // after at least one has been created through this method; every holder reads this shared
        // field.
        mContext=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commodity_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        holder.onBindVIew(position);
    }

    @Override
    public int getAdapterItemCount() {
        return datasList.size();
    }

    /**
     * The caller's list is kept as is, so edits the caller makes later show up on the next bind,
     * but the RecyclerView is only told to refresh when this method runs.
     */
    public void notifyDataChange(List<GroupListModel.ContentBean> list) {
        datasList = list;
        notifyDataSetChanged();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    private ClickLisenter clickLisenter;

    public interface ClickLisenter {
        void clickItem(int position);
        void clickBuy(int position);
    }

    /**
     * Non-static, so every holder reads the adapter's current datasList, mContext and
     * clickLisenter rather than copies of its own.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iview_icon)
        RoundImageView mIviewIcon;
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.text_sale_type_on_sale)
        TextView mTextSaleTypeOnSale;
        @BindView(R.id.text_sale_type_pre_sale)
        TextView mTextSaleTypePreSale;
        @BindView(R.id.text_sale_type_group_sale)
        TextView mTextSaleTypeGroupSale;
        @BindView(R.id.text_sale_type_activity_sale)
        TextView mTextSaleTypeActivitySale;
        @BindView(R.id.txt_price)
        TextView mTxtPrice;
        @BindView(R.id.txt_sale_num)
        TextView mTxtSaleNum;
        @BindView(R.id.txt_buy)
        TextView mTxtBuy;
        @BindView(R.id.llayout_item)
        LinearLayout mLlayoutItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBindVIew(final int position) {
            GroupListModel.ContentBean content = datasList.get(position);
            Glide.with(mContext).load(datasList.get(position).getGoodsImg()).into(mIviewIcon);
            mTxtName.setText(datasList.get(position).getGoodsName());
            mTxtSaleNum.setText("销量:" + content.getSalesVolume());
            // Holders are recycled, so all four badges are hidden first; otherwise a row reused
            // for a different item would keep the badges of the previous one.
            mTextSaleTypeOnSale.setVisibility(View.GONE);
            mTextSaleTypePreSale.setVisibility(View.GONE);
            mTextSaleTypeGroupSale.setVisibility(View.GONE);
            mTextSaleTypeActivitySale.setVisibility(View.GONE);

            String selectTypeList = datasList.get(position).getSelectTypeList();
            // The field is a comma-separated list of codes, so "1,3" shows the on-sale and
            // group-sale badges. Codes such as "5", or " 2" with a leading space, match no case
            // and are ignored.
            String[] typeArray = selectTypeList.split(",");
            for (String type : typeArray) {
                switch (type) {
                    case "1"://  1、新品抢购  2、定金预售  3、拼团购  4、营销活动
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

            // A minimum price of 99 becomes "¥99起 ", and the trailing space is kept.
            mTxtPrice.setText("\u00a5" + content.getMinPrice() + "起 ");
            // Each listener captures the position passed at this bind, and rebinding the holder
            // replaces both listeners. The null checks mean taps are ignored until
            // setClickLisenter has stored a listener.
            mLlayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickLisenter != null) {
                        clickLisenter.clickItem(position);
                    }
                }
            });
            mTxtBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickLisenter != null) {
                        clickLisenter.clickBuy(position);
                    }
                }
            });
        }
    }
}
