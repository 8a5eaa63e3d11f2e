/*
 * Binds a refusal entry in the after-sales flow: avatar, state label, time, refusal reason,
 * refusal explanation and up to three voucher images. The text is written first. The three image
 * slots and their listeners are then reset, and the voucher string is split on commas to fill
 * slots 0 to 2 in order. A tap on a slot opens ViewPhotosActivity with the full string and that
 * slot's index. The child views come from initViews in the constructor and are reused for every
 * model bound to this holder.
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
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.ZhengfangxingImageView;

/**
 * 售后流程条目：拒绝原因、拒绝说明与凭证图片
 */

public class SHFType2ViewHolder extends CommonViewHolder {

    /**
     * These are looked up once from shouhouflowadapter_item2 and kept for the life of the holder.
     */
    RoundImageView iviewShopIcon;
    TextView txtShouState;
    TextView txtShouStateTime;
    TextView txtReason;
    TextView txtExplain;
    ZhengfangxingImageView iviewPic0;
    ZhengfangxingImageView iviewPic1;
    ZhengfangxingImageView iviewPic2;

    public SHFType2ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.shouhouflowadapter_item2);
        initViews(itemView);
    }



    @Override
    public void bindData(Object data) {
        final ContentModel contentModel = (ContentModel)data;
        // With a null model nothing is written, so the row keeps the previous content.
        if(contentModel != null){
            Glide.with(getContext()).load(contentModel.getUserHeadImg()).into(iviewShopIcon);
            txtShouState.setText(ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
            txtShouStateTime.setText(contentModel.getCreatetime());
            // Plain concatenation writes a null reason or explanation as the text "null" after the
            // label.
            txtReason.setText("拒绝原因: " + contentModel.getRefuseReason());
            txtExplain.setText("拒绝说明: " + contentModel.getDeclinedSpecify());

            // Images are shown only when the voucher string is non-empty; otherwise the pic views
            // stay hidden.
            iviewPic0.setVisibility(View.GONE);
            iviewPic1.setVisibility(View.GONE);
            iviewPic2.setVisibility(View.GONE);
            iviewPic0.setOnClickListener(null);
            iviewPic1.setOnClickListener(null);
            iviewPic2.setOnClickListener(null);
            if(contentModel.getUploadVoucherImg() != null && !TextUtils.isEmpty(contentModel.getUploadVoucherImg())){
                // Example: "a,b,c,d" gives four entries, so slots 0, 1 and 2 load a, b and c and
                // the fourth is ignored. "a" fills slot 0 only.
                String[] imgs = contentModel.getUploadVoucherImg().split(",");
                for(int i = 0; i < imgs.length; i++){
                    if(i == 0){
                        iviewPic0.setVisibility(View.VISIBLE);
                        // Glide loads each URL into its slot and replaces any request still
                        // pending on that view from an earlier bind.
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
                        // The index is the slot's position in the split array, so the viewer can
                        // start at the tapped image within the same string.
                        ViewPhotosActivity.intentThere(getContext(), contentModel.getUploadVoucherImg(), 0);
                    }
                });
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
     * Each of these ids must be present in the inflated layout, because a missing one leaves its
     * field null and bindData would then throw on it.
     */
    private void initViews(View view){
        iviewShopIcon = view.findViewById(R.id.iview_shop_icon);
        txtShouState = view.findViewById(R.id.txt_shou_state);
        txtShouStateTime = view.findViewById(R.id.txt_shou_state_time);
        txtReason = view.findViewById(R.id.txt_reason);
        txtExplain = view.findViewById(R.id.txt_explain);
        iviewPic0 = view.findViewById(R.id.iview_pic0);
        iviewPic1 = view.findViewById(R.id.iview_pic1);
        iviewPic2 = view.findViewById(R.id.iview_pic2);
    }
}
