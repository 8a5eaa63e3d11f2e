/*
 * Binds system messages into rows through BaseQuickAdapter, which inflates the given layout and
 * calls convert once for each visible item.
 */
package com.alrezo.tornado.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.systemmessage.SystemMessageContentModel;

public class SingleMessageAdapter extends BaseQuickAdapter<SystemMessageContentModel, BaseViewHolder> {

    public SingleMessageAdapter() {
        super(R.layout.adapter_message_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageContentModel item) {
        // Two separate Glide loads fill the type icon and the module image.
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iview_type));
        Glide.with(mContext).load(item.getModuleImg()).into((ImageView) helper.getView(R.id.iview_icon));
        helper.setText(R.id.txt_type, item.getName())
                .setText(R.id.txt_content, item.getContent())
                .setText(R.id.txt_time, item.getCreatetime())
                .setVisible(R.id.image_view_unread, item.getState() == 0);
    }
}
