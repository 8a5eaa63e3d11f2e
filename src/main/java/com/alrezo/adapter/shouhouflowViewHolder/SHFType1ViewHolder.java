/*
 * View holder for rows inflated from shouhouflowadapter_item1. bindData shows a ContentModel's
 * head image, state, time, refund money, refund reason, phone and description, plus up to three
 * voucher pictures. The picture pass first hides all three slots, then splits the comma-separated
 * voucher string and reveals one slot per entry, in order. When a voucher string is present, each
 * slot also gets a click listener. The listener opens ViewPhotosActivity with the whole string and
 * that slot's index.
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
import com.alrezo.utils.StringUtils;
import com.alrezo.view.RoundImageView;
import com.alrezo.view.ZhengfangxingImageView;

public class SHFType1ViewHolder extends CommonViewHolder {
    @BindView(R.id.iview_shop_icon)
    RoundImageView iviewShopIcon;
    @BindView(R.id.txt_shou_state)
    TextView txtShouState;
    @BindView(R.id.txt_shou_state_time)
    TextView txtShouStateTime;
    @BindView(R.id.txt_tuikuan_money)
    TextView txtTuikuanMoney;
    @BindView(R.id.txt_tuikuan_reason)
    TextView txtTuikuanReason;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.iview_pic0)
    ZhengfangxingImageView iviewPic0;
    @BindView(R.id.iview_pic1)
    ZhengfangxingImageView iviewPic1;
    @BindView(R.id.iview_pic2)
    ZhengfangxingImageView iviewPic2;

    public SHFType1ViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.shouhouflowadapter_item1);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(Object t) {
        ContentModel contentModel = (ContentModel)t;
        // A null item returns before any view is touched, so the row keeps whatever the previous
        // bind put there.
        if (contentModel == null) {
            return;
        }
        Glide.with(getContext()).load(contentModel.getUserHeadImg()).into(iviewShopIcon);
        txtShouState.setText(ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
        txtShouStateTime.setText(contentModel.getCreatetime());
        // The amount goes through StringUtils.doubletostring with 2 as its second argument, and
        // the label is prefixed to the result.
        txtTuikuanMoney.setText("退款金额: " + StringUtils.doubletostring(contentModel.getRefundMoney(), 2));
        // The text fields are plain concatenations, so a null getter result shows as the text null
        // after its label.
        txtTuikuanReason.setText("退款原因: " + contentModel.getRefundStr());
        txtPhone.setText("联系方式:" + contentModel.getPhone());
        txtDescription.setText("问题描述:" + contentModel.getIssueDescription());

        iviewPic0.setVisibility(View.GONE);
        iviewPic1.setVisibility(View.GONE);
        iviewPic2.setVisibility(View.GONE);
        // A null or empty voucher string skips the pictures and the listener setup alike, leaving
        // all three slots hidden.
        if (contentModel.getUploadVoucherImg() != null && !TextUtils.isEmpty(contentModel.getUploadVoucherImg())) {
            // For example, "a.jpg,b.jpg" gives two entries: slots 0 and 1 become visible and slot
            // 2 stays GONE. String.split drops trailing empty entries, so "a.jpg," gives just one.
            String[] pics = contentModel.getUploadVoucherImg().split(",");
            for (int j = 0; j < pics.length; j++) {
                // Slots are hidden above on every bind and only made visible here for pictures
                // this item has.
                switch (j) {
                    case 0: {
                        iviewPic0.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(pics[j]).into(iviewPic0);
                        break;
                    }
                    case 1: {
                        iviewPic1.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(pics[j]).into(iviewPic1);
                        break;
                    }
                    case 2: {
                        iviewPic2.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(pics[j]).into(iviewPic2);
                        break;
                    }
                    // Entries after the third have no slot and are skipped here. The full string
                    // is still what the listeners hand to the viewer.
                    default:
                }
            }
            // The index passed to the viewer matches the slot number, because entry j was loaded
            // into slot j above. The listener reads the voucher string from this bind's model when
            // the click happens.
            iviewPic0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewPhotosActivity.intentThere(getContext(), contentModel.getUploadVoucherImg(), 0);
                }
            });
            iviewPic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewPhotosActivity.intentThere(getContext(), contentModel.getUploadVoucherImg(), 1);
                }
            });
            // All three listeners are set even when fewer pictures exist. Slots left GONE cannot
            // receive taps, so only visible pictures open the viewer.
            iviewPic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewPhotosActivity.intentThere(getContext(), contentModel.getUploadVoucherImg(), 2);
                }
            });
        }
    }
}
