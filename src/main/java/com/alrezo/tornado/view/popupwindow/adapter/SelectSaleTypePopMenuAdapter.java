/*
 * Binds sale-type choices into a popup list and styles each row's label through FengUtils. Each
 * row also repeats the style of the currently checked choice in a second text view.
 */
package com.alrezo.tornado.view.popupwindow.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.utils.FengUtils;

import java.util.List;

public class SelectSaleTypePopMenuAdapter extends BaseQuickAdapter<ChoiceMenuBean, BaseViewHolder> {

    public SelectSaleTypePopMenuAdapter(List<ChoiceMenuBean> data) {
        super(R.layout.item_select_sale_type_popup, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceMenuBean item) {
        helper.setGone(R.id.linear_layout_title, item.type == -1)
                .setChecked(R.id.radio_button, item.check);
        // A type -1 row collapses the option layout to zero height rather than hiding it. Other
        // rows set WRAP_CONTENT again, because a recycled view would otherwise keep the zero
        // height.
        if (item.type == -1) {
            helper.getView(R.id.linear_layout_sale_type).getLayoutParams().height = 0;
        } else {
            helper.getView(R.id.linear_layout_sale_type).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        helper.addOnClickListener(R.id.linear_layout_title).addOnClickListener(R.id.linear_layout_sale_type);
        FengUtils.setSaleTypeStyle((TextView) helper.getView(R.id.text_view_sale_type), item.type, 1);
        // Scans the whole list on every bind to find the first checked bean, so binding n rows
        // costs O(n²). When no bean is checked, a new ChoiceMenuBean(0) takes its place, and the
        // option label is styled as type 0.
        ChoiceMenuBean checkItem = mData.stream().filter(t -> t.check).findFirst().orElse(new ChoiceMenuBean(0));
        FengUtils.setSaleTypeStyle((TextView) helper.getView(R.id.option_text_view_sale_type), checkItem.type, 0);
    }
}
