/*
 * Looks up nine views of the order-confirm dialog's layout, stores them in the fragment's fields,
 * and releases them again in unbind. The constructor only takes an explicit source view, so the
 * caller must pass the dialog's inflated root. The stored target ties the two steps together:
 * binding sets it, and unbinding clears it. A second unbind therefore fails instead of silently
 * repeating.
 */
package com.alrezo.tornado.ui.zxing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ActivityOrderConfirmDialogFragment_ViewBinding implements Unbinder {
    private ActivityOrderConfirmDialogFragment target;

    /**
     * Each lookup searches the source view for its id and fails if the view is missing or has
     * another type; the quoted field name appears in that error.
     */
    public ActivityOrderConfirmDialogFragment_ViewBinding(ActivityOrderConfirmDialogFragment target, View source) {
        this.target = target;

        target.mImageViewQr = Utils.findRequiredViewAsType(source, R.id.image_view_qr,
                "field 'mImageViewQr'", ImageView.class);
        target.mTextViewCommodityName = Utils.findRequiredViewAsType(source,
                R.id.text_view_commodity_name, "field 'mTextViewCommodityName'", TextView.class);
        target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price,
                "field 'mTextViewPrice'", TextView.class);
        // The dividing line is fetched as a plain View, so unlike the other lookups there is no
        // type check on it.
        target.mViewDividingLine = Utils.findRequiredView(source, R.id.view_dividing_line,
                "field 'mViewDividingLine'");
        target.mTextViewNjf = Utils.findRequiredViewAsType(source, R.id.text_view_njf,
                "field 'mTextViewNjf'", TextView.class);
        target.mLinearLayoutCommodityInfo = Utils.findRequiredViewAsType(source,
                R.id.linear_layout_commodity_info, "field 'mLinearLayoutCommodityInfo'", LinearLayout.class);
        target.mRelativeLayoutShareView = Utils.findRequiredViewAsType(source,
                R.id.relative_layout_share_view, "field 'mRelativeLayoutShareView'", RelativeLayout.class);
        target.mCardView = Utils.findRequiredViewAsType(source,
                R.id.card_view, "field 'mCardView'", CardView.class);
        target.mTextViewClose = Utils.findRequiredViewAsType(source, R.id.text_view_close,
                "field 'mTextViewClose'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityOrderConfirmDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so any later unbind call hits the
        // guard above and throws rather than running twice.
        this.target = null;

        target.mImageViewQr = null;
        target.mTextViewCommodityName = null;
        target.mTextViewPrice = null;
        target.mViewDividingLine = null;
        target.mTextViewNjf = null;
        target.mLinearLayoutCommodityInfo = null;
        target.mRelativeLayoutShareView = null;
        target.mCardView = null;
        target.mTextViewClose = null;
    }
}
