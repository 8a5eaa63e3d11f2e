/*
 * Fills each item_input_type row from an InputTypeModel: Glide loads the model's image resource
 * into image_view, and the model's name is set on text_view.
 */
package com.tencent.qcloud.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.ui.R;
import com.tencent.qcloud.ui.model.InputTypeModel;

public class InputTypeBRVAHAdapter extends BaseQuickAdapter<InputTypeModel, BaseViewHolder> {

    public InputTypeBRVAHAdapter() {
        // The base adapter inflates this layout for every row, which is why convert can find
        // image_view and text_view.
        super(R.layout.item_input_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, InputTypeModel item) {
        Glide.with(mContext).load(item.getImageRes()).into((ImageView) helper.getView(R.id.image_view));
        helper.setText(R.id.text_view, item.getName());
    }
}
