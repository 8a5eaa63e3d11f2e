/*
 * Binds the seller after-sales detail screen shown after the platform has agreed. The constructor
 * finds the title bar, goods image, success tip, refund amount, the refund and exchange sections,
 * and the money-direction button under a root view, and assigns each one to an activity field. No
 * click listeners are attached here, so unbind only clears those fields. The one-argument
 * constructor searches the activity's decor view, so the content view must be set first. A second
 * call to unbind throws.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/**
 * 卖家售后详情-平台已同意
 */
public class SHDPlatformAgreeSellerActivity_ViewBinding implements Unbinder {
    private SHDPlatformAgreeSellerActivity target;

    public SHDPlatformAgreeSellerActivity_ViewBinding(SHDPlatformAgreeSellerActivity target) {
        // Uses the whole window as the search root, so views in the layout set on the activity can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * No view is clicked here, so target does not need to be final. Each lookup still throws if
     * its id is missing or has an unexpected class, for example if btn_money_direction is not a
     * Button.
     */
    public SHDPlatformAgreeSellerActivity_ViewBinding(SHDPlatformAgreeSellerActivity target, View source) {
        this.target = target;

        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", ImageView.class);
        target.txtSuccessTip = Utils.findRequiredViewAsType(source, R.id.txt_success_tip, "field 'txtSuccessTip'", TextView.class);
        target.txtReturnMoney = Utils.findRequiredViewAsType(source, R.id.txt_return_money, "field 'txtReturnMoney'", TextView.class);
        // Both the refund/return-and-refund section and the exchange section are required, so the
        // layout must contain both even if only one is meant to be shown.
        target.llayoutJintuikuanTuihuotuikuan = Utils.findRequiredViewAsType(source, R.id.llayout_jintuikuan_tuihuotuikuan, "field 'llayoutJintuikuanTuihuotuikuan'", LinearLayout.class);
        target.llayoutHuanhuo = Utils.findRequiredViewAsType(source, R.id.llayout_huanhuo, "field 'llayoutHuanhuo'", LinearLayout.class);
        target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
        target.btnMoneyDirection = Utils.findRequiredViewAsType(source, R.id.btn_money_direction, "field 'btnMoneyDirection'", Button.class);
        target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SHDPlatformAgreeSellerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes unbind fail on a second call instead of clearing
        // the fields again.
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.goodsImageView = null;
        target.txtSuccessTip = null;
        target.txtReturnMoney = null;
        target.llayoutJintuikuanTuihuotuikuan = null;
        target.llayoutHuanhuo = null;
        target.rlayoutCommomContent = null;
        target.btnMoneyDirection = null;
        target.activityShouHouDetailProcessing = null;
    }
}
