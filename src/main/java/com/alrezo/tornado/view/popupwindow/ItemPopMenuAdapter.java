/*
 * Fills each popup menu row from a ChoiceMenuBean: an image loaded with Glide, a label, and two
 * optional red-dot badges.
 */
package com.alrezo.tornado.view.popupwindow;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;

import java.util.List;

public class ItemPopMenuAdapter extends BaseQuickAdapter<ChoiceMenuBean, BaseViewHolder> {


    public ItemPopMenuAdapter(@Nullable List<ChoiceMenuBean> data) {
        super(R.layout.adapter_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceMenuBean item) {
        // The bean's ids value is passed to Glide as the image source.
        Glide.with(mContext).load(item.ids).into((ImageView) helper.getView(R.id.image_view));

        // The text badge's visibility depends on whether redPoingString is non-empty, and the
        // plain dot's on showRedPoint.
        helper.setText(R.id.text_view_content, item.name)
                .setGone(R.id.view_red_point, item.showRedPoint)
        .setGone(R.id.text_view_red_point, !TextUtils.isEmpty(item.redPoingString))
        .setText(R.id.text_view_red_point, item.redPoingString);
    }
}
