package com.alrezo.tornado.view.popupwindow.adapter;

import android.view.ViewGroup;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ShopTypeModel;

import java.util.List;

/**
 * Shop type menu. The entry with id -1 is the title row, which repeats the checked type; every
 * other entry is an option row with a radio button. Clicks on either row reach the item child
 * click listener.
 */
public class SelectShopTypePopMenuAdapter extends BaseQuickAdapter<ShopTypeModel, BaseViewHolder> {

    public SelectShopTypePopMenuAdapter(List<ShopTypeModel> data) {
        super(R.layout.item_select_shop_type_popup, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeModel item) {
        boolean isTitle = item.getId() == -1;
        helper.setGone(R.id.linear_layout_shop_type_title, isTitle)
                .setChecked(R.id.radio_button, item.isCheck())
                .setText(R.id.text_view_shop_type, item.getShopTypeName());
        helper.getView(R.id.linear_layout_shop_type).getLayoutParams().height =
                isTitle ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        helper.addOnClickListener(R.id.linear_layout_shop_type_title).addOnClickListener(R.id.linear_layout_shop_type);
        String checkedName = "";
        for (ShopTypeModel model : mData) {
            if (model.getId() != -1 && model.isCheck()) {
                checkedName = model.getShopTypeName();
                break;
            }
        }
        helper.setText(R.id.option_text_view_shop_type, checkedName);
    }
}
