package com.alrezo.tornado.adapter.uiv2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GoodsSystemModel;

import java.util.List;

/**
 * Horizontal strip of goods categories. A category without subclasses is checked or unchecked by a
 * tap; a category with subclasses opens them in a drop-down where they are checked, and the strip
 * marks the category while any of them is checked.
 */
public class HorizontalCategoryBRVAHAdapter extends BaseQuickAdapter<GoodsSystemModel.ContentBean, BaseViewHolder> {

    private Callbacks mCallbacks;

    public HorizontalCategoryBRVAHAdapter(List<GoodsSystemModel.ContentBean> datas) {
        super(R.layout.layout_industry_entrance, datas);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsSystemModel.ContentBean item) {
        Glide.with(mContext)
                .load(item.getTypeImg())
                .apply(new RequestOptions().centerInside().error(R.drawable.nong))
                .into((ImageView) helper.getView(R.id.image_view_industry_icon));
        helper.setText(R.id.text_view_title, item.getName());
        helper.setGone(R.id.relative_layout_check_mask, isChecked(item));
        helper.getView(R.id.linear_layout_menu).setOnClickListener(view -> {
            if (item.getSubList() != null && !item.getSubList().isEmpty()) {
                showSubclass(view, item);
                return;
            }
            item.setLocalChecked(!item.isLocalChecked());
            int position = helper.getAdapterPosition();
            notifyItemChanged(position);
            if (mCallbacks != null) {
                mCallbacks.onItemClick(this, view, position);
            }
        });
    }

    private static boolean isChecked(GoodsSystemModel.ContentBean item) {
        if (item.getSubList() != null) {
            for (GoodsSystemModel.ContentBean sub : item.getSubList()) {
                if (sub.isLocalChecked()) {
                    return true;
                }
            }
        }
        return item.isLocalChecked();
    }

    private void showSubclass(View anchor, GoodsSystemModel.ContentBean item) {
        if (mCallbacks != null) {
            mCallbacks.preShowSubclass();
        }
        RecyclerView recyclerView = new RecyclerView(anchor.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(anchor.getContext(), 4));
        recyclerView.setAdapter(new SubClassBRVAHAdapter(item.getSubList()));
        PopupWindow popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOnDismissListener(() -> {
            notifyDataSetChanged();
            if (mCallbacks != null) {
                mCallbacks.onHideSubclass();
            }
        });
        popupWindow.showAsDropDown(anchor);
        if (mCallbacks != null) {
            mCallbacks.onShowSubclass();
        }
    }

    public interface Callbacks {
        /** Before the subclass drop-down opens. */
        void preShowSubclass();

        /** After the subclass drop-down closed. */
        void onHideSubclass();

        /** After the subclass drop-down opened. */
        void onShowSubclass();

        /** A category without subclasses was checked or unchecked. */
        void onItemClick(BaseQuickAdapter<GoodsSystemModel.ContentBean, BaseViewHolder> adapter, View view, int position);
    }
}
