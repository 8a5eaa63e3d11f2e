/*
 * View holder for rows inflated from shouhouflowadapter_item3. bindData writes a ContentModel's
 * head image, state, time, return address, addressee name and phone, and description into the
 * bound views. There are no pictures or click handling in this row.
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

public class SHFType3ViewHolder extends CommonViewHolder {
    @BindView(R.id.iview_shop_icon)
    RoundImageView iviewShopIcon;
    @BindView(R.id.txt_shou_state)
    TextView txtShouState;
    @BindView(R.id.txt_shou_state_time)
    TextView txtShouStateTime;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_receiver)
    TextView txtReceiver;
    @BindView(R.id.txt_remark)
    TextView txtRemark;

    public SHFType3ViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.shouhouflowadapter_item3);
        // ButterKnife.bind finds SHFType3ViewHolder_ViewBinding and fills the six annotated fields
        // from itemView.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(Object t) {
        ContentModel contentModel = (ContentModel)t;
        // A null item leaves all six views as the previous bind set them.
        if (contentModel != null) {
            Glide.with(getContext()).load(contentModel.getUserHeadImg()).into(iviewShopIcon);
            txtShouState.setText(ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
            txtShouStateTime.setText(contentModel.getCreatetime());
            txtAddress.setText("退货地址: " + contentModel.getReturnAddress());
            // Name and phone follow the label, separated by two spaces. For name A and phone 1 the
            // text is 收件人:A  1, and a null part shows as null.
            txtReceiver.setText("收件人:"+contentModel.getAddresseeName()+"  "+ contentModel.getAddresseePhone());
            txtRemark.setText("备注:"+contentModel.getIssueDescription());
        }
    }
}
