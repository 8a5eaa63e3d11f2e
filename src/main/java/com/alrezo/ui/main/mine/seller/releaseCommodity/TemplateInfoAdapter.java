/*
 * Shows a list of SpecificationModel.ContentBean entries as rows of index, title, price per unit,
 * stock, template name and creation time, and reports a tapped row's position to a Callbacks
 * listener. setData swaps the whole list and redraws it. Each ViewHolder reads mContentBeans from
 * the enclosing adapter at bind time, so the position handed to the listener indexes the list last
 * passed to setData.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.model.bean.SpecificationModel;
import com.alrezo.tornado.R;

import java.util.List;

public class TemplateInfoAdapter extends RecyclerView.Adapter<TemplateInfoAdapter.ViewHolder> {

  private Context mContext;

  private List<SpecificationModel.ContentBean> mContentBeans;

  public TemplateInfoAdapter(Context context) {
    mContext = context;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_info_item, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bindView(position);
  }

  @Override
  public int getItemCount() {
    // A null list, whether before any setData or after setData(null), shows no rows.
    return mContentBeans == null ? 0 : mContentBeans.size();
  }

  /**
   * Keeps the caller's list itself rather than a copy, so later changes to that list appear on the
   * next redraw. Every row is redrawn, not just the changed ones.
   */
  public void setData(List<SpecificationModel.ContentBean> contentBeans) {
    mContentBeans = contentBeans;
    notifyDataSetChanged();
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_view_index)
    TextView mTextViewIndex;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.text_view_price)
    TextView mTextViewPrice;
    @BindView(R.id.text_view_stock)
    TextView mTextViewStock;
    @BindView(R.id.linear_layout_template_info_item)
    LinearLayout mLinearLayoutTemplateInfoItem;
    @BindView(R.id.text_view_template_name)
    TextView mTextViewTemplateName;
    @BindView(R.id.text_view_template_create_time)
    TextView mTextViewTemplateCreateTime;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void bindView(final int position) {
      final SpecificationModel.ContentBean contentBean = mContentBeans.get(position);

      // The shown index is one-based: position 0 displays 1.
      mTextViewIndex.setText(position + 1 + "");
      mTextViewTitle.setText(contentBean.getSpecificationDescribe());
      // For example, price 12.5 with unit kg reads as ¥12.5/kg.
      mTextViewPrice.setText("¥" + contentBean.getPrice() + "/" + contentBean.getUnit());
      mTextViewStock.setText(contentBean.getInventory() + "");
      mTextViewTemplateName.setText(contentBean.getTemplateName());
      mTextViewTemplateCreateTime.setText(contentBean.getCreatetime());

      // A fresh listener is set on every bind. It captures this bind's position, so the callback
      // reports the position the row had when it was last bound.
      mLinearLayoutTemplateInfoItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Taps with no listener set do nothing.
          if (mCallbacks != null) {
            mCallbacks.onItemClick(position);
          }
        }
      });

    }

  }

  private Callbacks mCallbacks;

  public void setCallbacks(Callbacks callbacks) {
    mCallbacks = callbacks;
  }

  public interface Callbacks {
    void onItemClick(int position);
  }

}
