/*
 * Shows one row per specification template in a RecyclerView and reports a tap on a row back by
 * its position. setData swaps in the list the adapter reads from and redraws the rows.
 * onCreateViewHolder inflates the row layout, and bindView fills that row from the list item at
 * the bound position. The list and the click callback are fields read at bind time and at click
 * time, so either can be set before or after the adapter is attached.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;

import java.util.List;

public class TemplateInfoAdapter extends RecyclerView.Adapter<TemplateInfoAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference and not copied, so rows always reflect the list object last passed to
     * setData. Null is allowed and counts as zero rows.
     */
    private List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> mContentBeans;
    private Callbacks mCallbacks;

    public TemplateInfoAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.template_info_item, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return mContentBeans == null ? 0 : mContentBeans.size();
    }

    public void setData(List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> contentBeans) {
        mContentBeans = contentBeans;
        // Rebinds every row, not just a changed range, so a list grown by appending is redrawn in
        // full.
        notifyDataSetChanged();
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public interface Callbacks {
        void onItemClick(int position);
    }

    /**
     * Finds the row's views once in the constructor, so bindView only sets text and the click
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextViewIndex;
        TextView mTextViewTitle;
        TextView mTextViewPrice;
        TextView mTextViewStock;
        TextView mTextViewTemplateName;
        TextView mTextViewTemplateCreateTime;
        LinearLayout mLinearLayoutTemplateInfoItem;

        ViewHolder(View itemView) {
            super(itemView);

            mTextViewIndex = (TextView) itemView.findViewById(R.id.text_view_index);
            mTextViewTitle = (TextView) itemView.findViewById(R.id.text_view_title);
            mTextViewPrice = (TextView) itemView.findViewById(R.id.text_view_price);
            mTextViewStock = (TextView) itemView.findViewById(R.id.text_view_stock);
            mTextViewTemplateName = (TextView) itemView.findViewById(R.id.text_view_template_name);
            mTextViewTemplateCreateTime = (TextView) itemView.findViewById(R.id.text_view_template_create_time);
            mLinearLayoutTemplateInfoItem = (LinearLayout) itemView.findViewById(R.id.linear_layout_template_info_item);
        }

        void bindView(final int position) {
            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean contentBean = mContentBeans.get(position);

            // Adding 1 before the concatenation makes the label 1-based, so position 0 shows "1".
            // Joining with the empty string turns the int into text, so setText does not treat it
            // as a resource id.
            mTextViewIndex.setText(position + 1 + "");
            mTextViewTitle.setText(contentBean.getSpecificationDescribe());
            // The joined string is parsed as HTML before display; a price of 12.5 and a unit of kg
            // give ¥12.5/kg.
            mTextViewPrice.setText(Html.fromHtml("¥" + contentBean.getPrice() + "/" + contentBean.getUnit()));
            mTextViewStock.setText(contentBean.getInventory() + "");
            mTextViewTemplateName.setText(contentBean.getTemplateName());
            mTextViewTemplateCreateTime.setText(contentBean.getCreatetime());

            // The listener is replaced on every bind and captures the position bound here.
            // mCallbacks is read when the tap happens, so a callback set after binding still
            // fires, and with none set the tap does nothing.
            mLinearLayoutTemplateInfoItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallbacks != null) {
                        mCallbacks.onItemClick(position);
                    }
                }
            });
        }
    }
}
