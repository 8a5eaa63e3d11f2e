/*
 * Binds postage choices into a popup list: a bean with type -1 renders as a title row, and every
 * other bean renders as a radio-button option row.
 */
package com.alrezo.tornado.view.popupwindow.adapter;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;

import java.util.List;

public class SelectPostagePopMenuAdapter extends BaseQuickAdapter<ChoiceMenuBean, BaseViewHolder> {
    public SelectPostagePopMenuAdapter(List<ChoiceMenuBean> data) {
        super(R.layout.item_select_postage_popup, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceMenuBean item) {
        // The two setGone flags are opposites, so each row shows exactly one of its title and
        // content layouts. Both layouts are registered for child clicks, which lets the click
        // handler tell a title tap from an option tap.
        helper.setGone(R.id.relative_layout_title, item.type == -1)
                .setGone(R.id.linear_layout_content, item.type != -1)
                .setChecked(R.id.radio_button, item.check)
                .setText(R.id.text_view, item.name)
                .addOnClickListener(R.id.relative_layout_title)
                .addOnClickListener(R.id.linear_layout_content);
    }
}
