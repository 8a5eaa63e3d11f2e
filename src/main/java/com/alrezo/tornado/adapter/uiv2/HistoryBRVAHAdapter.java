/*
 * Shows search-history keywords in a list or flow layout, chosen by the constructor flag. An entry
 * that starts with a space is the expand/collapse toggle: it shows only an arrow, pointing down
 * for " 展开 " and up for any other spaced entry, while plain entries show only their text.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;

import java.util.List;

public class HistoryBRVAHAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryBRVAHAdapter(List<String> datas, boolean listLayout) {
        super(listLayout ? R.layout.item_history_keyword_list : R.layout.item_history_keyword, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        Glide.with(mContext).load(item.equals(" 展开 ") ? R.drawable.ic_arrow_bottom : R.drawable.ic_arrow_top)
                .into((ImageView) helper.getView(R.id.image_view_more));
        // Both views forward clicks to the adapter's child-click listener, which tells the toggle
        // apart from a keyword by the view clicked.
        helper.setText(R.id.text_view_keyword, item)
                .setGone(R.id.text_view_keyword, !item.startsWith(" "))
                .setGone(R.id.image_view_more, item.startsWith(" "))
                .addOnClickListener(R.id.text_view_keyword)
                .addOnClickListener(R.id.image_view_more);
    }
}
