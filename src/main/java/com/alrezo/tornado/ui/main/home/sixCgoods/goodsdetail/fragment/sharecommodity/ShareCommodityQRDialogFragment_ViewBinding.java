/*
 * Connects a ShareCommodityQRDialogFragment to twenty-six views in its layout, and later
 * disconnects them. The constructor looks up each id inside the source view, casts the result to
 * the field's class and assigns it to the fragment. Besides standard widgets, these include the
 * project's TriangleRight and TriangleLeft views and an AppCompatCheckBox. unbind, allowed once,
 * sets the stored target and every one of those fields back to null. No listeners are attached
 * here, so any click handling for the share options must come from elsewhere in the fragment.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.sharecommodity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TriangleLeft;
import com.alrezo.tornado.view.TriangleRight;

public class ShareCommodityQRDialogFragment_ViewBinding implements Unbinder {
    /**
     * Dialog fragment being bound. It stays non-null until unbind, which uses null to detect a
     * repeated call.
     */
    private ShareCommodityQRDialogFragment target;

    /**
     * Lookups run in order within the source view only. A missing id, or a view of the wrong
     * class, raises IllegalStateException naming the quoted field, and the fields assigned before
     * the failure keep their values.
     */
    public ShareCommodityQRDialogFragment_ViewBinding(ShareCommodityQRDialogFragment target, View source) {
        this.target = target;

        target.mImageViewQr = Utils.findRequiredViewAsType(source, R.id.image_view_qr, "field 'mImageViewQr'", ImageView.class);
        // Error messages use the quoted description exactly as written. If this field is renamed,
        // the string should change with it so the messages still point to the right field.
        target.mImageViewQrBroder = Utils.findRequiredViewAsType(source, R.id.image_view_qr_border, "field 'mImageViewQrBroder'", ImageView.class);
        target.mTextViewCommodityName = Utils.findRequiredViewAsType(source, R.id.text_view_commodity_name, "field 'mTextViewCommodityName'", TextView.class);
        target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
        target.mTextViewShareFromNjf = Utils.findRequiredViewAsType(source, R.id.text_view_share_from_njf, "field 'mTextViewShareFromNjf'", TextView.class);
        // No class is given, so the divider is returned as a plain View with no cast.
        target.mViewDividingLine = Utils.findRequiredView(source, R.id.view_dividing_line, "field 'mViewDividingLine'");
        target.mImageViewNjf = Utils.findRequiredViewAsType(source, R.id.image_view_njf, "field 'mImageViewNjf'", ImageView.class);
        target.mTextViewNjf = Utils.findRequiredViewAsType(source, R.id.text_view_njf, "field 'mTextViewNjf'", TextView.class);
        target.mRelativeLayoutBottomNjf = Utils.findRequiredViewAsType(source, R.id.relative_layout_bottom_njf, "field 'mRelativeLayoutBottomNjf'", RelativeLayout.class);
        target.mLinearLayoutCommodityInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_commodity_info, "field 'mLinearLayoutCommodityInfo'", LinearLayout.class);
        target.mRelativeLayoutShareView = Utils.findRequiredViewAsType(source, R.id.relative_layout_share_view, "field 'mRelativeLayoutShareView'", RelativeLayout.class);
        target.mViewDividingLineControl = Utils.findRequiredView(source, R.id.view_dividing_line_control, "field 'mViewDividingLineControl'");
        // The view found is cast to TriangleRight, and on the next line to TriangleLeft. The
        // layout elements with these ids must be of those classes or a subclass, or the lookup
        // throws.
        target.mTriangleRight = Utils.findRequiredViewAsType(source, R.id.triangle_right, "field 'mTriangleRight'", TriangleRight.class);
        target.mTriangleLeft = Utils.findRequiredViewAsType(source, R.id.triangle_left, "field 'mTriangleLeft'", TriangleLeft.class);
        target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.text_view_tip, "field 'mTextViewTip'", TextView.class);
        // Stored as AppCompatCheckBox, so the layout element with this id must be that class or a
        // subclass of it.
        target.mCheckBoxNoContainCommodityInfo = Utils.findRequiredViewAsType(source, R.id.check_box_no_contain_commodity_info, "field 'mCheckBoxNoContainCommodityInfo'", AppCompatCheckBox.class);
        // These four containers are stored only as LinearLayout references; no click behaviour is
        // attached to them here.
        target.mLinearLayoutWeChat = Utils.findRequiredViewAsType(source, R.id.linear_layout_we_chat, "field 'mLinearLayoutWeChat'", LinearLayout.class);
        target.mLinearLayoutWeChatMoments = Utils.findRequiredViewAsType(source, R.id.linear_layout_we_chat_moments, "field 'mLinearLayoutWeChatMoments'", LinearLayout.class);
        target.mLinearLayoutQq = Utils.findRequiredViewAsType(source, R.id.linear_layout_qq, "field 'mLinearLayoutQq'", LinearLayout.class);
        target.mLinearLayoutSaveQr = Utils.findRequiredViewAsType(source, R.id.linear_layout_save_qr, "field 'mLinearLayoutSaveQr'", LinearLayout.class);
        target.mRelativeLayoutControl = Utils.findRequiredViewAsType(source, R.id.relative_layout_control, "field 'mRelativeLayoutControl'", RelativeLayout.class);
        // The view is cast to RelativeLayout in this binding, so this dialog's layout must use a
        // RelativeLayout, or a subclass of it, for the content id.
        target.mRelativeLayoutContent = Utils.findRequiredViewAsType(source, R.id.relative_layout_content, "field 'mRelativeLayoutContent'", RelativeLayout.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
        target.mTextViewClose = Utils.findRequiredViewAsType(source, R.id.text_view_close, "field 'mTextViewClose'", TextView.class);
        target.mButtonGenerateQr = Utils.findRequiredViewAsType(source, R.id.button_generate_qr, "field 'mButtonGenerateQr'", Button.class);
        target.mRelativeLayoutContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_container, "field 'mRelativeLayoutContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reading the target into a local lets the fields be cleared after this.target is already
        // null.
        ShareCommodityQRDialogFragment target = this.target;
        // A repeated call finds the target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is set to null so the dialog fragment no longer refers to any of the views.
        // Code that runs after unbinding sees null in them.
        target.mImageViewQr = null;
        target.mImageViewQrBroder = null;
        target.mTextViewCommodityName = null;
        target.mTextViewPrice = null;
        target.mTextViewShareFromNjf = null;
        target.mViewDividingLine = null;
        target.mImageViewNjf = null;
        target.mTextViewNjf = null;
        target.mRelativeLayoutBottomNjf = null;
        target.mLinearLayoutCommodityInfo = null;
        target.mRelativeLayoutShareView = null;
        target.mViewDividingLineControl = null;
        target.mTriangleRight = null;
        target.mTriangleLeft = null;
        target.mTextViewTip = null;
        target.mCheckBoxNoContainCommodityInfo = null;
        target.mLinearLayoutWeChat = null;
        target.mLinearLayoutWeChatMoments = null;
        target.mLinearLayoutQq = null;
        target.mLinearLayoutSaveQr = null;
        target.mRelativeLayoutControl = null;
        target.mRelativeLayoutContent = null;
        target.mCardView = null;
        target.mTextViewClose = null;
        target.mButtonGenerateQr = null;
        target.mRelativeLayoutContainer = null;
    }
}
