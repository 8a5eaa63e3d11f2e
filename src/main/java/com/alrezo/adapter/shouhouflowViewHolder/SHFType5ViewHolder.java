/*
 * Fills one list row from a ContentModel: an avatar, a time, a state label, a description and up
 * to three voucher pictures. The constructor inflates the row layout through CommonViewHolder and
 * binds the annotated fields with ButterKnife, which has to happen before bindData touches any
 * field. bindData picks the state and description texts by the model's tag. It then splits a
 * comma-separated picture string across the three image slots and gives each slot a click that
 * opens ViewPhotosActivity at that slot's index.
 */
package com.alrezo.adapter.shouhouflowViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.xieshang.ContentModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.commomview.ViewPhotosActivity;
import com.alrezo.utils.ShouhouTypeUtil;
import com.alrezo.view.RoundImageView;
import com.alrezo.view.ZhengfangxingImageView;

public class SHFType5ViewHolder extends CommonViewHolder {
    @BindView(R.id.iview_shop_icon)
    RoundImageView iviewShopIcon;
    @BindView(R.id.txt_shou_state)
    TextView txtShouState;
    @BindView(R.id.txt_shou_state_time)
    TextView txtShouStateTime;
    @BindView(R.id.txt_dec)
    TextView txtDec;
    @BindView(R.id.iview_pic0)
    ZhengfangxingImageView iviewPic0;
    @BindView(R.id.iview_pic1)
    ZhengfangxingImageView iviewPic1;
    @BindView(R.id.iview_pic2)
    ZhengfangxingImageView iviewPic2;

    public SHFType5ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.shouhouflowadapter_item5);
        // The @BindView fields stay null until this call, so bindData depends on the constructor
        // having run it.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(Object t) {
        // The variable is final because the click listeners below capture it. Any other type fails
        // the cast with ClassCastException. A null passes the cast and returns early, which leaves
        // whatever the row showed before in place.
        final ContentModel contentModel = (ContentModel) t;
        if (contentModel == null) {
            return;
        }
        Glide.with(getContext()).load(contentModel.getUserHeadImg()).into(iviewShopIcon);
        txtShouStateTime.setText(contentModel.getCreatetime());

        // Tag 1 and 2 set the state text only when the state is -2; for other states it stays
        // empty.
        txtShouState.setText("");
        // Tags 1 and 3 use the same description label and tag 2 uses another. Any other tag leaves
        // txtDec holding its previous text, because only txtShouState is reset above.
        if (contentModel.getTag() == 1) {
            txtDec.setText("问题描述: " + contentModel.getIssueDescription());
            if (contentModel.getShouHoustate() == -2) {
                txtShouState.setText("用户" + ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
            }
        } else if (contentModel.getTag() == 2) {
            txtDec.setText("凭证说明: " + contentModel.getIssueDescription());
            if (contentModel.getShouHoustate() == -2) {
                txtShouState.setText("商家" + ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
            }
        } else if (contentModel.getTag() == 3) {
            // Tag 3 shows the state text for every state value, with no prefix.
            txtShouState.setText(ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
            txtDec.setText("问题描述: " + contentModel.getIssueDescription());
        }

        // A null or empty picture string hides all three slots and sets no click listeners.
        if (contentModel.getUploadVoucherImg() == null || TextUtils.isEmpty(contentModel.getUploadVoucherImg())) {
            iviewPic0.setVisibility(View.GONE);
            iviewPic1.setVisibility(View.GONE);
            iviewPic2.setVisibility(View.GONE);
        } else {
            // For example, "a.jpg,b.jpg" splits into two entries, so slots 0 and 1 show and slot 2
            // stays hidden. A fourth or later entry hits the default case and is not shown.
            // Trailing empty pieces are dropped by split, so "a.jpg,," yields one entry.
            String[] pics = contentModel.getUploadVoucherImg().split(",");
            // All slots are hidden first, so slots beyond the number of pictures stay hidden.
            iviewPic0.setVisibility(View.GONE);
            iviewPic1.setVisibility(View.GONE);
            iviewPic2.setVisibility(View.GONE);
            for (int j = 0; j < pics.length; j++) {
                switch (j) {
                    case 0:
                        iviewPic0.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(pics[j]).into(iviewPic0);
                        break;
                    case 1:
                        iviewPic1.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(pics[j]).into(iviewPic1);
                        break;
                    case 2:
                        iviewPic2.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(pics[j]).into(iviewPic2);
                        break;
                    default:
                        break;
                }
            }

            // Each listener passes the whole comma-separated string together with its own slot
            // index, 0, 1 or 2.
            iviewPic0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewPhotosActivity.intentThere(getContext(), contentModel.getUploadVoucherImg(), 0);
                }
            });
            iviewPic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewPhotosActivity.intentThere(getContext(), contentModel.getUploadVoucherImg(), 1);
                }
            });
            iviewPic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewPhotosActivity.intentThere(getContext(), contentModel.getUploadVoucherImg(), 2);
                }
            });
        }

    }
}
