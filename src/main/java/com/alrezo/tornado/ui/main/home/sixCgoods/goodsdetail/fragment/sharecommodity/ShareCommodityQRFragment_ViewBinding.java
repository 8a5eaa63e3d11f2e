/*
 * Connects a ShareCommodityQRFragment to sixteen views found in its layout, and later disconnects
 * them. The constructor resolves each id inside the given source view, casts it to the field's
 * type and assigns it to the fragment. unbind then sets the target and each of those fields back
 * to null. The constructor must come first, and unbind may run only once.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.sharecommodity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ShareCommodityQRFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is non-null until unbind, where null marks the binding as already
     * cleared.
     */
    private ShareCommodityQRFragment target;

    /**
     * Lookups search only the source view's hierarchy, in the order written. A missing id, or a
     * view of the wrong class, throws IllegalStateException with the quoted field description in
     * its message. Any fields assigned before the failure remain set.
     */
    public ShareCommodityQRFragment_ViewBinding(ShareCommodityQRFragment target, View source) {
        this.target = target;

        target.mImageViewQr = Utils.findRequiredViewAsType(source, R.id.image_view_qr, "field 'mImageViewQr'", ImageView.class);
        target.mImageViewQrBorder = Utils.findRequiredViewAsType(source, R.id.image_view_qr_border, "field 'mImageViewQrBorder'", ImageView.class);
        target.mRelativeLayoutShareView = Utils.findRequiredViewAsType(source, R.id.relative_layout_share_view, "field 'mRelativeLayoutShareView'", RelativeLayout.class);
        target.mTextViewCommodityName = Utils.findRequiredViewAsType(source, R.id.text_view_commodity_name, "field 'mTextViewCommodityName'", TextView.class);
        target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
        target.mTextViewShareFromNjf = Utils.findRequiredViewAsType(source, R.id.text_view_share_from_njf, "field 'mTextViewShareFromNjf'", TextView.class);
        // No class is requested, so the divider is stored as a plain View without a cast.
        target.mViewDividingLine = Utils.findRequiredView(source, R.id.view_dividing_line, "field 'mViewDividingLine'");
        target.mImageViewNjf = Utils.findRequiredViewAsType(source, R.id.image_view_njf, "field 'mImageViewNjf'", ImageView.class);
        target.mTextViewNjf = Utils.findRequiredViewAsType(source, R.id.text_view_njf, "field 'mTextViewNjf'", TextView.class);
        target.mButtonGenerateQr = Utils.findRequiredViewAsType(source, R.id.button_generate_qr, "field 'mButtonGenerateQr'", Button.class);
        target.mRelativeLayoutBottomNjf = Utils.findRequiredViewAsType(source, R.id.relative_layout_bottom_njf, "field 'mRelativeLayoutBottomNjf'", RelativeLayout.class);
        target.mLinearLayoutCommodityInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_commodity_info, "field 'mLinearLayoutCommodityInfo'", LinearLayout.class);
        // The view is cast to RelativeLayout, so this layout's element with this id must be a
        // RelativeLayout or a subclass of it.
        target.mRelativeLayoutContent = Utils.findRequiredViewAsType(source, R.id.relative_layout_content, "field 'mRelativeLayoutContent'", RelativeLayout.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
        target.mRelativeLayoutContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_container, "field 'mRelativeLayoutContainer'", RelativeLayout.class);
        target.mImageViewMiniAppQr = Utils.findRequiredViewAsType(source, R.id.image_view_mini_app_qr, "field 'mImageViewMiniAppQr'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied locally so its fields can be cleared after this.target is set to
        // null.
        ShareCommodityQRFragment target = this.target;
        // Calling unbind again finds the target null and throws, so each binding is unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these fields to null removes the fragment's references to the views. Any later
        // read of them returns null.
        target.mImageViewQr = null;
        target.mImageViewQrBorder = null;
        target.mRelativeLayoutShareView = null;
        target.mTextViewCommodityName = null;
        target.mTextViewPrice = null;
        target.mTextViewShareFromNjf = null;
        target.mViewDividingLine = null;
        target.mImageViewNjf = null;
        target.mTextViewNjf = null;
        target.mButtonGenerateQr = null;
        target.mRelativeLayoutBottomNjf = null;
        target.mLinearLayoutCommodityInfo = null;
        target.mRelativeLayoutContent = null;
        target.mCardView = null;
        target.mRelativeLayoutContainer = null;
        target.mImageViewMiniAppQr = null;
    }
}
