/*
 * Binds a return-address entry in the after-sales flow: avatar, state label, time, return address,
 * recipient and remark. The views are found once in the constructor, and each bindData call only
 * sets text and loads the avatar through Glide, with no images or click handling.
 */
package com.alrezo.tornado.adapter.shouhouflowViewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.xieshang.ContentModel;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.view.RoundImageView;

/**
 * 售后流程条目：退货地址、收件人与备注
 */

public class SHFType3ViewHolder extends CommonViewHolder {

    /**
     * These are assigned by initViews in the constructor and reused for every bind.
     */
    RoundImageView iviewShopIcon;
    TextView txtShouState;
    TextView txtShouStateTime;
    TextView txtAddress;
    TextView txtReceiver;
    TextView txtRemark;

    public SHFType3ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.shouhouflowadapter_item3);
        initViews(itemView);
    }



    @Override
    public void bindData(Object data) {
        final ContentModel contentModel = (ContentModel)data;
        // A null model skips all updates, so the row keeps the text from its previous bind.
        if(contentModel != null){
            Glide.with(getContext()).load(contentModel.getUserHeadImg()).into(iviewShopIcon);
            txtShouState.setText(ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
            txtShouStateTime.setText(contentModel.getCreatetime());
            txtAddress.setText("退货地址: " + contentModel.getReturnAddress());
            // The name and phone are joined by two spaces, so name "A" and phone "123" give "收件人:A
            // 123". A null part appears as "null".
            txtReceiver.setText("收件人:" + contentModel.getAddresseeName() + "  " + contentModel.getAddresseePhone());
            txtRemark.setText("备注:" + contentModel.getIssueDescription());

        }
    }



    /**
     * The ids are looked up in shouhouflowadapter_item3, and each one must exist there or its
     * field stays null.
     */
    private void initViews(View view){
        iviewShopIcon = view.findViewById(R.id.iview_shop_icon);
        txtShouState = view.findViewById(R.id.txt_shou_state);
        txtShouStateTime = view.findViewById(R.id.txt_shou_state_time);
        txtAddress = view.findViewById(R.id.txt_address);
        txtReceiver = view.findViewById(R.id.txt_receiver);
        txtRemark = view.findViewById(R.id.txt_remark);
    }
}
