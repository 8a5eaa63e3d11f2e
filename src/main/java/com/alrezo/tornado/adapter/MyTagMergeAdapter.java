/*
 * Adapts a list of specification entries into tag views for a flow layout and reports selection
 * changes. getView builds each tag from the entry at its position, shading it by stock and showing
 * a badge by wholesale state. onSelected and unSelected recolour the tag text and pass the entry
 * and position to an optional listener. The context both callbacks use is captured in getView, so
 * a tag must have been built before it can be selected.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyTagMergeAdapter extends TagAdapter{
    /**
     * Typed view of the list given to the constructor or to notifyDataChange; getView, the
     * selection callbacks and getCount all index into it.
     */
    private List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> datasList = new ArrayList();
    private Context mContext;
    private ClickListener mClickListener;

    public List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> getDatasList() {
        return datasList;
    }

    public MyTagMergeAdapter(List datas) {
        super(datas);
        // The raw List is cast without a check, so an element of another type fails only when
        // getView or a callback reads it.
        datasList = (List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>) datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //加载布局
        View tv = inflater.inflate(R.layout.specification_tag_adapter_item, parent, false);
        RelativeLayout relativeLayout = tv.findViewById(R.id.relative_layout);
        // Zero or negative inventory picks the invalid selector background: an inventory of 0
        // draws the tag as unavailable, while 1 draws the normal one.
        if (datasList.get(position).getInventory() <= 0) {
            relativeLayout.setBackground(parent.getContext().getResources().getDrawable(R.drawable.invalid_tag_click_selector));
        } else {
            relativeLayout.setBackground(parent.getContext().getResources().getDrawable(R.drawable.tag_click_selector));
        }
        TextView textViewName = (TextView) tv.findViewById(R.id.text_view_specification_name);
        textViewName.setText(datasList.get(position).getSpecificationDescribe());
        ImageView imageViewWholesale = tv.findViewById(R.id.image_view_wholesale_tag);
        // Only a wholesale state of exactly 1 shows the badge; 0, 2 or any other value removes it
        // from the layout with GONE.
        if (datasList.get(position).getWholesaleState() == 1) {
            imageViewWholesale.setVisibility(View.VISIBLE);
        } else {
            imageViewWholesale.setVisibility(View.GONE);
        }
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        TextView textViewSpecification = view.findViewById(R.id.text_view_specification_name);
        textViewSpecification.setTextColor(mContext.getResources().getColor(R.color.orange));
        // The listener is optional; without it, selecting only changes the text colour.
        if (mClickListener != null) {
            mClickListener.clickOnSelectedItem(datasList.get(position), position);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        TextView textViewSpecification = view.findViewById(R.id.text_view_specification_name);
        textViewSpecification.setTextColor(mContext.getResources().getColor(R.color.black));
        if (mClickListener != null) {
            mClickListener.clickUnSelectedItem(datasList.get(position), position);
        }
    }

    @Override
    public int getCount() {
        if (datasList == null) {
            return 0;
        }
        return datasList.size();
    }

    public void notifyDataChange(List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> datasList) {
        // The old list object is emptied before the reference moves to the new one, so any other
        // holder of that object, such as the list given to the constructor, sees it empty
        // afterwards.
        this.datasList.clear();
        this.datasList = datasList;
        notifyDataChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface ClickListener {
        void clickOnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean, int pos);

        void clickUnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean, int pos);
    }
}
