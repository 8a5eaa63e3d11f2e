/*
 * Binds a courier entry in the after-sales flow: avatar, state label, time, courier company,
 * tracking number and a return message. initViews caches the views from the constructor, and
 * bindData fills them as text from a ContentModel, loading only the avatar through Glide.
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
 * 售后流程条目：快递公司、快递单号与退货留言
 */

public class SHFType4ViewHolder extends CommonViewHolder {

    /**
     * These are assigned once in the constructor and overwritten in content, not replaced, on each
     * bind.
     */
    RoundImageView iviewShopIcon;
    TextView txtShouState;
    TextView txtShouStateTime;
    TextView txtExpressType;
    TextView txtExpressNo;
    TextView txtLiuyan;

    public SHFType4ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.shouhouflowadapter_item4);
        initViews(itemView);
    }



    @Override
    public void bindData(Object data) {
        final ContentModel contentModel = (ContentModel)data;
        // With a null model nothing is updated, so the row keeps whatever it showed before.
        if(contentModel != null){
            Glide.with(getContext()).load(contentModel.getUserHeadImg()).into(iviewShopIcon);
            txtShouState.setText(ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
            txtShouStateTime.setText(contentModel.getCreatetime());
            txtExpressType.setText("快递公司: " + contentModel.getCourierCompanyName());
            txtExpressNo.setText("快递单号: " + contentModel.getCourierNo());
            // The return message label is filled from getMerchantDesc, not from the issue
            // description used by the other entry types.
            txtLiuyan.setText("退货留言:" + contentModel.getMerchantDesc());

        }
    }



    /**
     * The ids must all exist in shouhouflowadapter_item4, since findViewById gives null for a
     * missing id.
     */
    private void initViews(View view){
        iviewShopIcon = view.findViewById(R.id.iview_shop_icon);
        txtShouState = view.findViewById(R.id.txt_shou_state);
        txtShouStateTime = view.findViewById(R.id.txt_shou_state_time);
        txtExpressType = view.findViewById(R.id.txt_express_type);
        txtExpressNo = view.findViewById(R.id.txt_express_no);
        txtLiuyan = view.findViewById(R.id.txt_liuyan);
    }
}
