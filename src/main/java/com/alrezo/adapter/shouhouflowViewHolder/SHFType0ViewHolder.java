/*
 * View holder for rows inflated from shouhouflowadapter_item0. The constructor lets ButterKnife
 * fill the four @BindView fields from itemView. bindData then copies a ContentModel's head image,
 * state text, creation time and description into those views.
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

public class SHFType0ViewHolder extends CommonViewHolder {
    @BindView(R.id.iview_shop_icon)
    RoundImageView iviewShopIcon;
    @BindView(R.id.txt_shou_state)
    TextView txtShouState;
    @BindView(R.id.txt_shou_state_time)
    TextView txtShouStateTime;
    @BindView(R.id.txt_beizhu)
    TextView txtBeizhu;

    public SHFType0ViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.shouhouflowadapter_item0);
        // ButterKnife.bind finds the generated SHFType0ViewHolder_ViewBinding and fills the
        // annotated fields. The fields stay null until this line runs.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(Object t) {
        // The adapter must hand in a ContentModel. Any other type throws ClassCastException at
        // this cast.
        ContentModel contentModel = (ContentModel)t;

        Glide.with(getContext()).load(contentModel.getUserHeadImg()).into(iviewShopIcon);
        txtShouState.setText(ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
        txtShouStateTime.setText(contentModel.getCreatetime());
        // Java string concatenation turns a null description into the text null after the label.
        txtBeizhu.setText("备注："+contentModel.getIssueDescription());
    }
}
