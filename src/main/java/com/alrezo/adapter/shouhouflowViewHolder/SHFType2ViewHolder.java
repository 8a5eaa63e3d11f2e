/*
 * View holder for rows inflated from shouhouflowadapter_item2. bindData shows a ContentModel's
 * head image, state, time, refuse reason and declined text, plus up to three voucher pictures. The
 * picture handling follows the same steps as SHFType1ViewHolder. It hides all slots, splits the
 * comma-separated string and reveals slots 0 to 2 for the first three entries. Each slot's click
 * opens ViewPhotosActivity with the full string and that slot's index.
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

public class SHFType2ViewHolder extends CommonViewHolder {
    @BindView(R.id.iview_shop_icon)
    RoundImageView iviewShopIcon;
    @BindView(R.id.txt_shou_state)
    TextView txtShouState;
    @BindView(R.id.txt_shou_state_time)
    TextView txtShouStateTime;
    @BindView(R.id.txt_reason)
    TextView txtReason;
    @BindView(R.id.txt_explain)
    TextView txtExplain;
    @BindView(R.id.iview_pic0)
    ZhengfangxingImageView iviewPic0;
    @BindView(R.id.iview_pic1)
    ZhengfangxingImageView iviewPic1;
    @BindView(R.id.iview_pic2)
    ZhengfangxingImageView iviewPic2;

    public SHFType2ViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.shouhouflowadapter_item2);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(Object t) {
        ContentModel contentModel = (ContentModel)t;
        // A null item skips every update, so a reused row keeps the previous item's content.
        if (contentModel != null) {
            Glide.with(getContext()).load(contentModel.getUserHeadImg()).into(iviewShopIcon);
            txtShouState.setText(ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
            txtShouStateTime.setText(contentModel.getCreatetime());
            // The refuse reason and declined text are concatenated after their labels, so a null
            // value shows as the text null.
            txtReason.setText("拒绝原因: "+contentModel.getRefuseReason());
            txtExplain.setText("拒绝说明: "+contentModel.getDeclinedSpecify());

            iviewPic0.setVisibility(View.GONE);
            iviewPic1.setVisibility(View.GONE);
            iviewPic2.setVisibility(View.GONE);
            // TextUtils.isEmpty is true for both null and the empty string, so either case leaves
            // all slots hidden and attaches no listeners.
            if (contentModel.getUploadVoucherImg() != null && !TextUtils.isEmpty(contentModel.getUploadVoucherImg())) {
                // With "x,y,z,w" the loop runs four times: j from 0 to 2 fills the slots, and j 3
                // falls to default.
                String[] pics = contentModel.getUploadVoucherImg().split(",");
                for (int j = 0; j < pics.length; j++) {
                    // All slots are hidden above, so only slots with a picture for this item are
                    // shown when the row is reused.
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
                        // Only three slots exist. Extra entries drop out of the row but stay in
                        // the string handed to the viewer.
                        default:
                    }
                }
                // The listener reads the voucher string from the model captured in this bind at
                // click time. Index 0 matches the slot the first entry was loaded into.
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
                // Set even when there are fewer than three pictures. A slot left GONE takes no
                // taps, so only shown pictures open the viewer.
                iviewPic2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewPhotosActivity.intentThere(getContext(), contentModel.getUploadVoucherImg(), 2);
                    }
                });
            }
        }
    }
}
