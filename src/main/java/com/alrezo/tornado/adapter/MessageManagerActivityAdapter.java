/*
 * Binds system message entries to rows with an icon, a title, the content, a relative time and an
 * unread badge, using BaseQuickAdapter's convert.
 */
package com.alrezo.tornado.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.systemmessage.SystemMessageContentModel;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.TimeUtil;

import java.util.Date;

public class MessageManagerActivityAdapter extends BaseQuickAdapter<SystemMessageContentModel,BaseViewHolder> {

    public MessageManagerActivityAdapter() {
        super(R.layout.messagemanageractivityadapter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageContentModel mBean) {

        // The second argument of setGone says whether the view is shown. A count from 1 to 99 is
        // shown as is, 100 and up shows "99+", and zero or less hides the badge.
        if (mBean.getUnreadNumber() > 0){
            helper.setGone(R.id.unread_msg_number,true);
            if (mBean.getUnreadNumber() < 100){
                helper.setText(R.id.unread_msg_number,mBean.getUnreadNumber()+"");
            }else {
                helper.setText(R.id.unread_msg_number,"99+");
            }
        } else {
            helper.setGone(R.id.unread_msg_number,false);
        }

        helper.setText(R.id.txt_content,mBean.getContent());

        // Parses the creation time and passes whole seconds to TimeUtil. If parsing throws, the
        // time text is left unchanged.
        try {
            Date date = DateUtils.stringToDate(mBean.getCreatetime());
            helper.setText(R.id.text_view_time, TimeUtil.getTimeStr(date.getTime()/1000));
        }catch (Exception e){
            e.printStackTrace();
        }

        Glide.with(mContext).load(mBean.getIcon()).into((ImageView) helper.getView(R.id.iview_icon));

        helper.setText(R.id.txt_title,mBean.getName());
    }

}
