/*
 * Connects a ShareCommodityFragment to the views in its inflated layout, and later disconnects
 * them. The constructor finds twenty views by resource id inside the given source view and stores
 * each one in a field of the fragment. unbind clears those fields and the stored target. The
 * constructor has to run before unbind, and unbind may be called only once; after it, the fragment
 * holds none of these views.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.sharecommodity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ShareCommodityFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. It is set from construction until unbind, and null there
     * means the bindings were already cleared.
     */
    private ShareCommodityFragment target;

    /**
     * Each lookup searches only inside the source view's hierarchy. If an id is absent, or the
     * view found is not of the requested class, the library throws IllegalStateException, and the
     * message includes the quoted description, such as "field 'mViewPager'". Lookups run top to
     * bottom, so if one fails, the fields before it are already assigned.
     */
    public ShareCommodityFragment_ViewBinding(ShareCommodityFragment target, View source) {
        // The target is stored before any lookup so that unbind knows which fragment's fields to
        // clear.
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mImageViewQr = Utils.findRequiredViewAsType(source, R.id.image_view_qr, "field 'mImageViewQr'", ImageView.class);
        target.mTextViewSweepCodeTip = Utils.findRequiredViewAsType(source, R.id.text_view_sweep_code_tip, "field 'mTextViewSweepCodeTip'", TextView.class);
        target.mRelativeLayoutQr = Utils.findRequiredViewAsType(source, R.id.relative_layout_qr, "field 'mRelativeLayoutQr'", RelativeLayout.class);
        target.mTextViewShareFromNjf = Utils.findRequiredViewAsType(source, R.id.text_view_share_from_njf, "field 'mTextViewShareFromNjf'", TextView.class);
        target.mTextViewCommodityName = Utils.findRequiredViewAsType(source, R.id.text_view_commodity_name, "field 'mTextViewCommodityName'", TextView.class);
        target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
        target.mLinearLayoutCommodityInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_commodity_info, "field 'mLinearLayoutCommodityInfo'", LinearLayout.class);
        target.mRelativeLayoutInfo = Utils.findRequiredViewAsType(source, R.id.relative_layout_info, "field 'mRelativeLayoutInfo'", RelativeLayout.class);
        // findRequiredView is called without a class, so the plain View is returned and any view
        // type with this id is accepted.
        target.mViewDividingLine = Utils.findRequiredView(source, R.id.view_dividing_line, "field 'mViewDividingLine'");
        target.mImageViewNjf = Utils.findRequiredViewAsType(source, R.id.image_view_njf, "field 'mImageViewNjf'", ImageView.class);
        target.mTextViewNjf = Utils.findRequiredViewAsType(source, R.id.text_view_njf, "field 'mTextViewNjf'", TextView.class);
        target.mButtonGenerateQr = Utils.findRequiredViewAsType(source, R.id.button_generate_qr, "field 'mButtonGenerateQr'", Button.class);
        target.mRelativeLayoutBottomNjf = Utils.findRequiredViewAsType(source, R.id.relative_layout_bottom_njf, "field 'mRelativeLayoutBottomNjf'", RelativeLayout.class);
        // The view is cast to LinearLayout here, despite the relative-layout name. This layout's
        // element with this id must therefore be a LinearLayout or a subclass of it.
        target.mRelativeLayoutContent = Utils.findRequiredViewAsType(source, R.id.relative_layout_content, "field 'mRelativeLayoutContent'", LinearLayout.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
        target.mRelativeLayoutContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_container, "field 'mRelativeLayoutContainer'", RelativeLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mImageViewMiniAppQr = Utils.findRequiredViewAsType(source, R.id.image_view_mini_app_qr, "field 'mImageViewMiniAppQr'", ImageView.class);
        target.mRelativeLayoutMiniAppQr = Utils.findRequiredViewAsType(source, R.id.relative_layout_mini_app_qr, "field 'mRelativeLayoutMiniAppQr'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so its fields can still be cleared after
        // this.target is set to null.
        ShareCommodityFragment target = this.target;
        // A second call finds the target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null drops the fragment's references to these views. Any code
        // that reads them after unbinding sees null.
        target.mViewPager = null;
        target.mImageViewQr = null;
        target.mTextViewSweepCodeTip = null;
        target.mRelativeLayoutQr = null;
        target.mTextViewShareFromNjf = null;
        target.mTextViewCommodityName = null;
        target.mTextViewPrice = null;
        target.mLinearLayoutCommodityInfo = null;
        target.mRelativeLayoutInfo = null;
        target.mViewDividingLine = null;
        target.mImageViewNjf = null;
        target.mTextViewNjf = null;
        target.mButtonGenerateQr = null;
        target.mRelativeLayoutBottomNjf = null;
        target.mRelativeLayoutContent = null;
        target.mCardView = null;
        target.mRelativeLayoutContainer = null;
        target.mScrollView = null;
        target.mImageViewMiniAppQr = null;
        target.mRelativeLayoutMiniAppQr = null;
    }
}
