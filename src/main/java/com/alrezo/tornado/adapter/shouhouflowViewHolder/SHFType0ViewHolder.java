/*
 * Binds one after-sales flow entry to a row that shows an avatar, a state label, a creation time
 * and a remark. The constructor looks up the child views once, and each bindData call overwrites
 * their content from a ContentModel.
 */
package com.alrezo.tornado.adapter.shouhouflowViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.xieshang.ContentModel;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.view.RoundImageView;

/**
 * 售后流程条目：状态、时间与备注
 */

public class SHFType0ViewHolder extends CommonViewHolder {

    /**
     * These are set once by initViews from the constructor and reused for every later bind of this
     * holder.
     */
    RoundImageView iviewShopIcon;
    TextView txtShouState;
    TextView txtShouStateTime;
    TextView txtBeizhu;

    public SHFType0ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.shouhouflowadapter_item0);
        initViews(itemView);
    }



    @Override
    public void bindData(Object data) {
        // The cast expects a ContentModel, and any other type throws ClassCastException.
        final ContentModel contentModel = (ContentModel)data;
        Glide.with(getContext()).load(contentModel.getUserHeadImg()).into(iviewShopIcon);
        txtShouState.setText(ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
        txtShouStateTime.setText(contentModel.getCreatetime());
        // TextUtils.isEmpty is true for null as well as "", so a missing description still shows
        // just the "备注：" prefix.
        txtBeizhu.setText("备注：" + (TextUtils.isEmpty(contentModel.getIssueDescription()) ? "" : contentModel.getIssueDescription()));
    }



    private void initViews(View view){
        iviewShopIcon = view.findViewById(R.id.iview_shop_icon);
        txtShouState = view.findViewById(R.id.txt_shou_state);
        txtShouStateTime = view.findViewById(R.id.txt_shou_state_time);
        txtBeizhu = view.findViewById(R.id.txt_beizhu);
    }




}
