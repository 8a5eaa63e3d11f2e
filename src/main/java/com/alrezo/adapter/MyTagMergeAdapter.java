/*
 * Shows product specification choices as tags in a flow layout, each labelled with its
 * specification description. Both selection and deselection of a tag are forwarded to an optional
 * ClickListener with the specification object and its position. notifyDataChange swaps the list,
 * and getCount treats a null list as empty.
 */
package com.alrezo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyTagMergeAdapter extends TagAdapter {
    private List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> datasList = new ArrayList<>();
    private ClickListener mClickListener;

    /**
     * The raw List is assigned to a typed field without a check, so an element of another type
     * fails only when getView or a callback reads it.
     */
    public MyTagMergeAdapter(List datas) {
        super(datas);
        this.datasList = datas;

    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mytagadapter_item,
                parent, false);
        tv.setText(datasList.get(position).getSpecificationDescribe());
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // super runs first, so the base selection state is updated before the listener is told.
        super.onSelected(position, view);
        if (mClickListener != null) {
            mClickListener.clickOnSelectedItem(datasList.get(position), position);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        // super runs first, as in onSelected, so the listener sees the state after deselection.
        super.unSelected(position, view);
        if (mClickListener!=null){
            mClickListener.clickUnSelectedItem(datasList.get(position),position);
        }
    }

    @Override
    public int getCount() {
        // A null list yields zero tags instead of throwing.
        return datasList == null ? 0 : datasList.size();
    }

    public void notifyDataChange(List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> datasList) {
        this.datasList = datasList;
        notifyDataChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Each tag change triggers one of these two calls, so a listener keeping its own set of chosen
     * specifications must handle both.
     */
    public interface ClickListener {
        void clickOnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean data, int position);
        void clickUnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean data, int position);
    }

}
