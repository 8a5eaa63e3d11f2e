/*
 * Binds MineMenuModel items into a list of menu entries, each with an icon, a title and an
 * optional badge.
 */
package com.alrezo.tornado.uiv2.mine;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.MineMenuModel;
import com.alrezo.tornado.utils.ScreenUtils;

import java.util.List;

public class MineFunctionAdapter extends BaseQuickAdapter<MineMenuModel, BaseViewHolder> {

    public MineFunctionAdapter(int layoutResId,
                                  List<MineMenuModel> data) {
        super(layoutResId, data);
    }

    public MineFunctionAdapter(List<MineMenuModel> mMenuModels) {
        super(R.layout.item_mine_function, mMenuModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMenuModel item) {
        // A non-empty dynamic icon wins over the static icon.
        Glide.with(mContext).load(TextUtils.isEmpty(item.getDynamicIcon())? item.getIcon(): item.getDynamicIcon()).
                into((ImageView) helper.getView(R.id.image_view));
        // A missing padding falls back to 4dp; the dp value becomes pixels and is used as the
        // icon's margin on all four sides.
        int padding = ScreenUtils.dp2px(item.getPadding()==null? 4f: (float)item.getPadding()).intValue();
        ((RelativeLayout.LayoutParams)helper.getView(R.id.image_view).getLayoutParams()).setMargins(padding,padding,padding,padding);
        // A null or empty badge sets empty text, and the badge shows only when its text is
        // non-empty and not "0".
        helper.setText(R.id.text_view_title, item.getTitle())
        .setText(R.id.text_view_badge, TextUtils.isEmpty(item.getBadge())? "": item.getBadge())
                .setGone(R.id.text_view_badge, !TextUtils.isEmpty(item.getBadge()) && !item.getBadge().equals("0"));
    }
}
