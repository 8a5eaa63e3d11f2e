/*
 * Binds each multi-specification option of a commodity to a pick chip that shows its image,
 * description and wholesale marker, with a background that reflects stock and selection.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;

import java.util.List;

/**
 * 规格选择适配器
 */
public class SpecificationBRVAHAdapter extends BaseQuickAdapter<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean, BaseViewHolder> {

    public SpecificationBRVAHAdapter(List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> datas) {
        super(R.layout.item_specification_pick, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean item) {

        Glide.with(mContext).load(item.getSpecificationImg())
                .apply(new RequestOptions().centerCrop().error(R.drawable.nong))
                .into((ImageView) helper.getView(R.id.image_view));

        // Being out of stock overrides selection, so inventory of 0 or below gets the invalid
        // background even when isLocalChecked is true. With stock, a checked item gets the green
        // stroke and an unchecked item gets the gray arc. The text's checked state follows
        // isLocalChecked, and the wholesale label is shown only when wholesaleState equals 1.
        helper.setBackgroundRes(R.id.linear_layout, item.getInventory() <= 0 ? R.drawable.invalid_tag_circle_click_selector : item.isLocalChecked() ? R.drawable.shape_tiny_green_arc_circle_stroke : R.drawable.shape_tintgray_arc_circle)
                .setText(R.id.text_view, item.getSpecificationDescribe())
                .setChecked(R.id.text_view, item.isLocalChecked())
                .setGone(R.id.text_view_wholesale, item.getWholesaleState() == 1);
    }

}
