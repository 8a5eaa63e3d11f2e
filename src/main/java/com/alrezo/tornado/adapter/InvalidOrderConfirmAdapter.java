/*
 * Binds each shopping cart entry to an image-and-two-text row: the specification image loads
 * through Glide, the goods name goes in the large text and the specification description in the
 * small text.
 */
package com.alrezo.tornado.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ShoppingCartBean;

import java.util.List;

public class InvalidOrderConfirmAdapter extends BaseQuickAdapter<ShoppingCartBean.DataList,BaseViewHolder> {
    public InvalidOrderConfirmAdapter(List<ShoppingCartBean.DataList> data) {
        super(R.layout.item_image_text_x2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.DataList item) {
        Glide.with(mContext)
                .load(item.getSpecificationImg())
                .into((ImageView) helper.getView(R.id.image_view_item_image));

        // Chained setters on the same holder fill both texts of the row.
        helper.setText(R.id.text_view_big,item.getGoodsName())
                .setText(R.id.text_view_small,item.getSpecificationDescribe());
    }


}
