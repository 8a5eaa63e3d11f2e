/*
 * Binds industry-entry categories into menu cells with an icon, a title and a check mask, and
 * handles selection on tap. If an OnClickSubClassItemCallbacks is registered, a click goes to it,
 * and the callback then owns the selection change. With no callback set, a click flips the item's
 * local checked flag and rebinds that row so the mask follows the new state.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.utils.ScreenUtils;

import java.util.List;

/**
 * 行业入口分类列表适配器
 */
public class SubClassBRVAHAdapter extends BaseQuickAdapter<GoodsSystemModel.ContentBean, BaseViewHolder> {

    public SubClassBRVAHAdapter(List<GoodsSystemModel.ContentBean> datas) {
        super(R.layout.layout_industry_entrance, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsSystemModel.ContentBean item) {
        //全部的按钮，用0代表,没有图片，有全部文字标识，所以不为0时才进行图片展示
        if (item.getTypeID() != 0) {
            Glide.with(mContext)
                    .load(item.getTypeImg())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().centerInside().error(R.drawable.nong))
                    .into((ImageView) helper.getView(R.id.image_view_industry_icon));
        }

        // Each bind forces the icon's margins to zero, the title size to 12sp and the menu's top
        // padding to 8dp, overriding whatever the layout declares.
        RelativeLayout.LayoutParams lpParams = (RelativeLayout.LayoutParams) helper.getView(R.id.image_view_industry_icon).getLayoutParams();
        lpParams.setMargins(0, 0, 0, 0);

        helper.setText(R.id.text_view_title, item.getName());

        ((TextView) helper.getView(R.id.text_view_title)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        helper.getView(R.id.linear_layout_menu).setPadding(0, ScreenUtils.dp2px(8f).intValue(), 0, 0);

        // The mask is shown only while the item is locally checked.
        helper.setGone(R.id.relative_layout_check_mask, item.isLocalChecked())
                .getView(R.id.linear_layout_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a callback is registered, the adapter neither changes the checked flag nor
                // refreshes the row, so the callback must do both if they are needed.
                if (mOnClickSubClassItemCallbacks != null) {
                    mOnClickSubClassItemCallbacks.onChecked(helper, item);
                    return;
                }

                item.setLocalChecked(!item.isLocalChecked());
                // notifyItemChanged reruns convert for this row, which updates the mask visibility
                // from the flipped flag.
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }

    /**
     * This stays null until setOnClickSubClassItemCallbacks is called, and while it is null a
     * click uses the built-in toggle.
     */
    private OnClickSubClassItemCallbacks mOnClickSubClassItemCallbacks;

    public void setOnClickSubClassItemCallbacks(OnClickSubClassItemCallbacks onClickSubClassItemCallbacks) {
        this.mOnClickSubClassItemCallbacks = onClickSubClassItemCallbacks;
    }

    public interface OnClickSubClassItemCallbacks {
        void onChecked(BaseViewHolder helper, GoodsSystemModel.ContentBean item);
    }
}
