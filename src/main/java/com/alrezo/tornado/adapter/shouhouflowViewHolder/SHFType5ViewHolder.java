/*
 * Binds an entry in the after-sales flow whose text line depends on the model's tag, along with an
 * avatar, state label, time and up to three voucher images. bindData sets the time and avatar
 * first, then picks the description label by tag. It then shows or hides the image slots depending
 * on whether a voucher string is present. Visible slots open ViewPhotosActivity with the full
 * comma-separated string and their own index. Views are looked up once in the constructor and
 * reused across binds.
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
 * 售后流程条目：按 tag 显示问题描述或凭证说明，以及凭证图片
 */

public class SHFType5ViewHolder extends CommonViewHolder {

    /**
     * These are set once by initViews and reused, so each bind must set visibility explicitly for
     * every slot it uses.
     */
    RoundImageView iviewShopIcon;
    TextView txtShouState;
    TextView txtShouStateTime;
    TextView txtDec;
    ZhengfangxingImageView iviewPic0;
    ZhengfangxingImageView iviewPic1;
    ZhengfangxingImageView iviewPic2;

    public SHFType5ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.shouhouflowadapter_item5);
        initViews(itemView);
    }



    @Override
    public void bindData(Object data) {
        final ContentModel contentModel = (ContentModel)data;
        // A null model leaves every view unchanged from the previous bind.
        if(contentModel != null){
            Glide.with(getContext()).load(contentModel.getUserHeadImg()).into(iviewShopIcon);
            txtShouStateTime.setText(contentModel.getCreatetime());
            // Tags 1 and 3 both label the text "问题描述" and tag 2 labels it "凭证说明". Any other tag
            // sets neither txtShouState nor txtDec in this call.
            if(contentModel.getTag() == 1){
                txtDec.setText("问题描述: " + contentModel.getIssueDescription());
                txtShouState.setText(ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
            }else if(contentModel.getTag() == 2){
                txtDec.setText("凭证说明: " + contentModel.getIssueDescription());
                txtShouState.setText(ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
            }else if(contentModel.getTag() == 3){
                txtShouState.setText(ShouhouTypeUtil.getShouhouState2(contentModel.getShouHoustate()));
                txtDec.setText("问题描述: " + contentModel.getIssueDescription());
            }

            if(contentModel.getUploadVoucherImg() != null && !TextUtils.isEmpty(contentModel.getUploadVoucherImg())){
                // At most three URLs are shown; "a" shows only iviewPic0, and slots 1 and 2 are
                // hidden.
                String[] imgs = contentModel.getUploadVoucherImg().split(",");
                iviewPic1.setVisibility(View.GONE);
                iviewPic2.setVisibility(View.GONE);
                // Example: "u1,u2" shows slots 0 and 1 with u1 and u2, and slot 2 stays hidden
                // from the step above. Entries past index 2 are ignored.
                for(int i = 0; i < imgs.length; i++){
                    if(i == 0){
                        iviewPic0.setVisibility(View.VISIBLE);
                        // Glide cancels any request still pending on this view before loading, so
                        // a recycled row does not show an earlier image.
                        Glide.with(getContext()).load(imgs[i]).into(iviewPic0);
                    }else if(i == 1){
                        iviewPic1.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(imgs[i]).into(iviewPic1);
                    }else if(i == 2){
                        iviewPic2.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(imgs[i]).into(iviewPic2);
                    }
                }

                // The listeners carry fixed indexes 0 to 2, which match each slot's position in
                // the split string passed to the viewer.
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
                iviewPic2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewPhotosActivity.intentThere(getContext(), contentModel.getUploadVoucherImg(), 2);
                    }
                });

            }else{
                // With no voucher string all three slots are hidden, and hidden views take no
                // taps, so listeners left from an earlier bind cannot fire.
                iviewPic0.setVisibility(View.GONE);
                iviewPic1.setVisibility(View.GONE);
                iviewPic2.setVisibility(View.GONE);
            }

        }
    }



    /**
     * Each id must exist in shouhouflowadapter_item5, or its field stays null and bindData would
     * throw on it.
     */
    private void initViews(View view){
        iviewShopIcon = view.findViewById(R.id.iview_shop_icon);
        txtShouState = view.findViewById(R.id.txt_shou_state);
        txtShouStateTime = view.findViewById(R.id.txt_shou_state_time);
        txtDec = view.findViewById(R.id.txt_dec);
        iviewPic0 = view.findViewById(R.id.iview_pic0);
        iviewPic1 = view.findViewById(R.id.iview_pic1);
        iviewPic2 = view.findViewById(R.id.iview_pic2);
    }
}
