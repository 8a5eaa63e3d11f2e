/*
 * View holder for rows inflated from shouhouflowadapter_item4. bindData writes a ContentModel's
 * head image, state, time, courier company name, courier number and merchant description into the
 * six bound views. No pictures or click listeners are involved.
 */
package com.alrezo.adapter.shouhouflowViewHolder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.xieshang.ContentModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.ShouhouTypeUtil;
import com.alrezo.view.RoundImageView;

public class SHFType4ViewHolder extends CommonViewHolder {
    @BindView(R.id.iview_shop_icon)
    RoundImageView iviewShopIcon;
    @BindView(R.id.txt_shou_state)
    TextView txtShouState;
    @BindView(R.id.txt_shou_state_time)
    TextView txtShouStateTime;
    @BindView(R.id.txt_express_type)
    TextView txtExpressType;
    @BindView(R.id.txt_express_no)
    TextView txtExpressNo;
    @BindView(R.id.txt_liuyan)
    TextView txtLiuyan;

    public SHFType4ViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.shouhouflowadapter_item4);
        // The six @BindView fields are filled here. Until this call returns they are null.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(Object t) {
        ContentModel contentModel = (ContentModel)t;
        // A null item skips the update, so a reused row keeps the previous item's text and image.
        if (contentModel != null) {
            Glide.with(getContext()).load(contentModel.getUserHeadImg()).into(iviewShopIcon);
            txtShouState.setText(ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
            txtShouStateTime.setText(contentModel.getCreatetime());
            //快递公司
            txtExpressType.setText("快递公司: "+contentModel.getCourierCompanyName());
            // Values are concatenated after fixed labels, so a null courier number or merchant
            // description shows as the text null.
            txtExpressNo.setText("快递单号: "+contentModel.getCourierNo());
            txtLiuyan.setText("退货留言:"+contentModel.getMerchantDesc());
        }
    }
}
