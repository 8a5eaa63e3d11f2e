/*
 * Adapts a list of sale-type entries into tag views for a flow layout and reports selection
 * changes, using the same item layout as the specification tag adapter. getView labels each tag
 * from the entry's numeric sale type and always hides the wholesale badge. The selection callbacks
 * recolour the label and pass the entry and position to an optional listener. The context is
 * captured in getView, so the selection callbacks rely on a tag having been built first.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyTagSaleTypeMergeAdapter extends TagAdapter{
    /**
     * After construction this holds the caller's list by reference rather than a copy, so changes
     * the caller makes to that list show up here.
     */
    private List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean> datasList = new ArrayList();
    private Context mContext;
    private MyTagSaleTypeMergeAdapter.ClickListener mClickListener;

    public List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean> getDatasList() {
        return datasList;
    }

    public MyTagSaleTypeMergeAdapter(List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean> datas) {
        super(datas);
        datasList = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //加载布局
        View tv = inflater.inflate(R.layout.specification_tag_adapter_item, parent, false);
        TextView textViewName = (TextView) tv.findViewById(R.id.text_view_specification_name);//依据销售类型显示名称
        ImageView imageViewWholesale = tv.findViewById(R.id.image_view_wholesale_tag);
        // The shared item layout carries a wholesale badge that is hidden on every sale-type tag.
        imageViewWholesale.setVisibility(View.GONE);
        // Codes 1 to 4 each set a fixed label; any other code matches no case and leaves the name
        // text as the layout inflated it.
        switch (datasList.get(position).getSaleType()) {
            case 1: //现售
                textViewName.setText("现售");
                break;
            case 2: //预售
                textViewName.setText("预售");
                break;
            case 3: //团购
                textViewName.setText("团购");
                break;
            case 4: //活动
                textViewName.setText("活动");
                break;
        }
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        TextView textViewSpecification = view.findViewById(R.id.text_view_specification_name);
        textViewSpecification.setTextColor(mContext.getResources().getColor(R.color.orange));
        // Without a listener, selecting only turns the label orange.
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

    public void notifyDataChange(List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean> datasList) {
        // The current list object is cleared before being replaced, which also empties the list
        // the caller passed to the constructor or to an earlier call.
        this.datasList.clear();
        this.datasList = datasList;
        notifyDataChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface ClickListener {
        void clickOnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean, int pos);

        void clickUnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean, int pos);
    }
}
