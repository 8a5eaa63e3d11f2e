/*
 * Binds each GroupListBean.Content to a hot_sale_image row that shows only the user image,
 * center-cropped and faded in.
 */
package com.alrezo.tornado.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GroupListBean;

import java.util.List;

public class HotSaleListAdapter extends BaseQuickAdapter<GroupListBean.Content, BaseViewHolder> {

    public HotSaleListAdapter(List<GroupListBean.Content> data) {
        super(R.layout.hot_sale_image, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.Content item) {
        // The same nong drawable shows while loading and when the load fails. centerCrop fills the
        // view and crops the overflow.
        Glide.with(mContext).load(item.getUserImage()).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().centerCrop().placeholder(R.drawable.nong).error(R.drawable.nong)).into((ImageView) helper.getView(R.id.image_view_hot_sale_image));

    }
}
