/*
 * Shows a commodity's multi-specification entries in a draggable list, one row per specification.
 * Each row shows title, price per unit, stock, freight template, a 1-based index, wholesale and
 * recommend markers, and the specification image loaded with Glide.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;

public class ReleaseSpecificationAdapter extends BaseItemDraggableAdapter<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean, BaseViewHolder> {

    public ReleaseSpecificationAdapter() {
        // Uses one item layout and passes null as the initial data.
        super(R.layout.item_release_base_specification, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean item) {

        helper.setText(R.id.text_view_title, item.getSpecificationDescribe())
                .setText(R.id.text_view_price, Html.fromHtml("¥" + item.getPrice() + "/" + item.getUnit()))
                .setText(R.id.text_view_stock, item.getInventory() + "")
                .setText(R.id.text_view_express_name, "运费模板：" + item.getFreightManagementName())
                .setText(R.id.text_view_index, (helper.getAdapterPosition() + 1) + "")
                .setGone(R.id.text_view_express_name, TextUtils.isEmpty(item.getFreightManagementName()) ? false : true)
                .setVisible(R.id.image_view_wholesale_tag, item.getWholesaleState() == 1 ? true : false)
                .setVisible(R.id.relative_layout_is_recommend, item.getIsRecommend() == 1 ? true : false)
                .setVisible(R.id.image_view_item_image, true);

        Glide.with(mContext).load(item.getSpecificationImg()).into((ImageView) helper.getView(R.id.image_view_item_image));
    }

}
