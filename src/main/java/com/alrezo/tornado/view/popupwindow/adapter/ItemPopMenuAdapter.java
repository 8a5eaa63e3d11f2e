/*
 * Binds each ChoiceMenuBean to a popup menu row: an icon loaded with Glide into the row's
 * ImageView, an optional shared tint, padding given in dp, a label, and two red-point badges.
 */
package com.alrezo.tornado.view.popupwindow.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.utils.ScreenUtils;

import java.util.List;

public class ItemPopMenuAdapter extends BaseQuickAdapter<ChoiceMenuBean, BaseViewHolder> {
    /**
     * While null, convert never calls setColorFilter, so the icon keeps whatever filter it already
     * has.
     */
    private Integer colorFilter;

    public ItemPopMenuAdapter(List<ChoiceMenuBean> data) {
        super(R.layout.adapter_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceMenuBean item) {
        ImageView imageView = helper.getView(R.id.image_view);
        if (colorFilter != null) {
            imageView.setColorFilter(colorFilter);
        }
        Glide.with(mContext).load(item.ids).into(imageView);
        // The bean's padding is in dp and defaults to 4 when null: 4 dp becomes dp2px(4) pixels on
        // all four sides.
        int padding = ScreenUtils.dp2px(item.padding == null ? 4 : item.padding).intValue();
        helper.getView(R.id.image_view).setPadding(padding, padding, padding, padding);
        // setGone shows a view when its flag is true and hides it otherwise, so the text badge
        // appears only for a non-empty redPoingString.
        helper.setText(R.id.text_view_content, item.name)
                .setGone(R.id.view_red_point, item.showRedPoint)
                .setGone(R.id.text_view_red_point, !TextUtils.isEmpty(item.redPoingString))
                .setText(R.id.text_view_red_point, item.redPoingString);
    }

    /**
     * Only rows bound after this call pick up the new tint, because convert reads the field at
     * bind time.
     */
    public void setIconColorFilter(Integer colorFilter) {
        this.colorFilter = colorFilter;
    }
}
