/*
 * Binds a refund entry in the after-sales flow: avatar, state label, time, refund amount, reason,
 * contact phone, description and up to three voucher images. bindData fills the text views first.
 * It then resets all three image slots, splits the comma-separated voucher string and shows one
 * slot per URL, in order. Each slot opens ViewPhotosActivity with the full voucher string and that
 * slot's index. Views are looked up once and reused on every bind, so slot visibility and
 * listeners must be reset before each fill.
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
import com.alrezo.tornado.ui.commomview.ViewPhotosActivity;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.ZhengfangxingImageView;

/**
 * 售后流程条目：退款金额、原因、联系方式、问题描述与凭证图片
 */

public class SHFType1ViewHolder extends CommonViewHolder {

    /**
     * These package-private fields are set once from the constructor and filled again by each
     * bindData call.
     */
    RoundImageView iviewShopIcon;
    TextView txtShouState;
    TextView txtShouStateTime;
    TextView txtTuikuanMoney;
    TextView txtTuikuanReason;
    TextView txtPhone;
    TextView txtDescription;
    ZhengfangxingImageView iviewPic0;
    ZhengfangxingImageView iviewPic1;
    ZhengfangxingImageView iviewPic2;

    public SHFType1ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.shouhouflowadapter_item1);
        initViews(itemView);
    }



    @Override
    public void bindData(Object data) {
        final ContentModel contentModel = (ContentModel)data;
        // A null model leaves every view showing what the previous bind put there.
        if(contentModel != null){
            Glide.with(getContext()).load(contentModel.getUserHeadImg()).into(iviewShopIcon);
            txtShouState.setText(ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
            txtShouStateTime.setText(contentModel.getCreatetime());
            // The amount goes through StringUtils.doubleToString with 2 as its second argument.
            // The other labels are plain concatenations, so a null value appears as the text
            // "null".
            txtTuikuanMoney.setText("退款金额: " + StringUtils.doubleToString(contentModel.getRefundMoney(), 2));
            txtTuikuanReason.setText("退款原因: " + contentModel.getRefundStr());
            txtPhone.setText("联系方式:" + contentModel.getPhone());
            txtDescription.setText("问题描述:" + contentModel.getIssueDescription());

            // All slots are hidden and their listeners cleared first, so with fewer than three URLs
            // the unused image views stay hidden.
            iviewPic0.setVisibility(View.GONE);
            iviewPic1.setVisibility(View.GONE);
            iviewPic2.setVisibility(View.GONE);
            iviewPic0.setOnClickListener(null);
            iviewPic1.setOnClickListener(null);
            iviewPic2.setOnClickListener(null);
            if(contentModel.getUploadVoucherImg() != null && !TextUtils.isEmpty(contentModel.getUploadVoucherImg())){
                // Example: "u1,u2" splits into two entries, so slots 0 and 1 become visible and
                // load u1 and u2 while slot 2 stays hidden. A fourth URL would be dropped, because
                // only indexes 0 to 2 are handled.
                String[] imgs = contentModel.getUploadVoucherImg().split(",");
                for(int i = 0; i < imgs.length; i++){
                    if(i == 0){
                        iviewPic0.setVisibility(View.VISIBLE);
                        // Glide's into() cancels any earlier load still pending for the same view,
                        // so an image from a previous bind cannot land here.
                        Glide.with(getContext()).load(imgs[i]).into(iviewPic0);
                    }else if(i == 1){
                        iviewPic1.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(imgs[i]).into(iviewPic1);
                    }else if(i == 2){
                        iviewPic2.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(imgs[i]).into(iviewPic2);
                    }
                }

                iviewPic0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The viewer gets the whole comma-separated string plus the slot index,
                        // not a single URL, so the index has to match the URL's position in that
                        // string.
                        ViewPhotosActivity.intentThere(getContext(), contentModel.getUploadVoucherImg(), 0);
                    }
                });
                // These listeners are set even when a slot has no image, but such a slot stays
                // hidden, so the tap index never exceeds the number of URLs.
                iviewPic1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewPhotosActivity.intentThere(getContext(), contentModel.getUploadVoucherImg(), 1);
                    }
                });
                iviewPic2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewPhotosActivity.intentThere(getContext(), contentModel.getUploadVoucherImg(), 2);
                    }
                });

            }





        }
    }



    /**
     * Each id must exist in shouhouflowadapter_item1, because findViewById returns null for a
     * missing id and the first call on that field in bindData would then throw.
     */
    private void initViews(View view){
        iviewShopIcon = view.findViewById(R.id.iview_shop_icon);
        txtShouState = view.findViewById(R.id.txt_shou_state);
        txtShouStateTime = view.findViewById(R.id.txt_shou_state_time);
        txtTuikuanMoney = view.findViewById(R.id.txt_tuikuan_money);
        txtTuikuanReason = view.findViewById(R.id.txt_tuikuan_reason);
        txtPhone = view.findViewById(R.id.txt_phone);
        txtDescription = view.findViewById(R.id.txt_description);
        iviewPic0 = view.findViewById(R.id.iview_pic0);
        iviewPic1 = view.findViewById(R.id.iview_pic1);
        iviewPic2 = view.findViewById(R.id.iview_pic2);
    }
}
