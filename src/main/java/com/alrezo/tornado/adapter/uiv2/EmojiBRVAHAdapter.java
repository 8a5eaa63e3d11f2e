/*
 * Binds emoji-picker cells in a staggered grid where each model's item type picks the cell's role.
 * Type 0 cells show an emoji image. Any other type acts as a text section header stretched across
 * the whole row. Both registered types inflate the same layout, and convert decides per bind which
 * of its two views stays visible.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.old.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.v2.EmojiModel;
import com.alrezo.tornado.utils.ScreenUtils;

import java.util.List;

public class EmojiBRVAHAdapter extends BaseMultiItemQuickAdapter<EmojiModel, BaseViewHolder> {
    private static final String TAG = "EmojiBRVAHAdapter";
    private int[] mScreenSize;

    public EmojiBRVAHAdapter(List<EmojiModel> data) {
        super(data);
        // Types 1 and 0 share one layout, so a holder of either type contains both the text and
        // the image view that convert toggles.
        addItemType(1, R.layout.item_emoji);
        addItemType(0, R.layout.item_emoji);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Refreshed from the parent's context on every holder creation, before the library
        // inflates the view.
        mScreenSize = ScreenUtils.getScreenSize(parent.getContext(), false);
        return super.onCreateDefViewHolder(parent, viewType);
    }


    @Override
    protected void convert(BaseViewHolder helper, EmojiModel item) {
        // Section headers (any type other than 0) span the full row
        if (helper.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams())
                    .setFullSpan(helper.getItemViewType() != 0);
        }
        // setGone takes a "visible" flag: true shows the view, false sets it GONE, so headers keep
        // only the text and emoji cells keep only the image.
        helper.setGone(R.id.text_view, helper.getItemViewType() != 0)
                .setGone(R.id.image_view, helper.getItemViewType() == 0);

        // Header types get fixed label strings, while type 0 loads the emoji's drawable resource
        // id into the image view.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.text_view, "所有表情");
                break;
            case 2:
                helper.setText(R.id.text_view, "最近使用");
                break;
            case 0:
                helper.setImageResource(R.id.image_view, item.getEmoji().getImageUri());
                break;
        }
    }

}
