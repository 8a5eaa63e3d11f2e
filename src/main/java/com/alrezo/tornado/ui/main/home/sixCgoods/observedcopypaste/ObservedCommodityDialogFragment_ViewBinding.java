/*
 * Attaches twelve views of a dialog layout to the matching fields of an
 * ObservedCommodityDialogFragment, and later detaches them. The constructor looks up each view by
 * id under the view it is given. It casts each one to the field's declared type and stores it
 * directly in the fragment, so those fields must be visible from this package. unbind clears the
 * same fields in the same order. It may run only once per binding, and afterwards the fragment's
 * view fields read null.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.observedcopypaste;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.ZhengfangxingImageView;

public class ObservedCommodityDialogFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind. A null value here marks the bindings as
     * already cleared, which is what unbind checks.
     */
    private ObservedCommodityDialogFragment target;

    /**
     * Each lookup searches only under the view passed in, so that view must be the root the dialog
     * layout was inflated into. A missing id, or a view of a different class, throws
     * IllegalStateException with the quoted field description.
     */
    public ObservedCommodityDialogFragment_ViewBinding(ObservedCommodityDialogFragment observedCommodityDialogFragment, View view) {
        this.target = observedCommodityDialogFragment;
        observedCommodityDialogFragment.mImageView = Utils.findRequiredViewAsType(view, R.id.image_view, "field 'mImageView'", ZhengfangxingImageView.class);
        observedCommodityDialogFragment.mImageViewAgencyImage = Utils.findRequiredViewAsType(view, R.id.image_view_agency_image, "field 'mImageViewAgencyImage'", RoundImageView.class);
        observedCommodityDialogFragment.mTextViewAgencyName = Utils.findRequiredViewAsType(view, R.id.text_view_agency_name, "field 'mTextViewAgencyName'", TextView.class);
        observedCommodityDialogFragment.mTextViewShareToYou = Utils.findRequiredViewAsType(view, R.id.text_view_share_to_you, "field 'mTextViewShareToYou'", TextView.class);
        observedCommodityDialogFragment.mLinearLayoutAgency = Utils.findRequiredViewAsType(view, R.id.linear_layout_agency, "field 'mLinearLayoutAgency'", LinearLayout.class);
        observedCommodityDialogFragment.mTextViewCommodityName = Utils.findRequiredViewAsType(view, R.id.text_view_commodity_name, "field 'mTextViewCommodityName'", TextView.class);
        observedCommodityDialogFragment.mTextViewPrice = Utils.findRequiredViewAsType(view, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
        observedCommodityDialogFragment.mTextViewCheckDetail = Utils.findRequiredViewAsType(view, R.id.text_view_check_detail, "field 'mTextViewCheckDetail'", TextView.class);
        observedCommodityDialogFragment.mLinearLayoutReport = Utils.findRequiredViewAsType(view, R.id.linear_layout_report, "field 'mLinearLayoutReport'", LinearLayout.class);
        // For example, if the layout had no card_view, this line would throw with field
        // 'mCardView' in the message. The nine fields above would already be assigned and the rest
        // would stay unset.
        observedCommodityDialogFragment.mCardView = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'mCardView'", CardView.class);
        observedCommodityDialogFragment.mTextViewClose = Utils.findRequiredViewAsType(view, R.id.text_view_close, "field 'mTextViewClose'", TextView.class);
        observedCommodityDialogFragment.mRelativeLayoutContainer = Utils.findRequiredViewAsType(view, R.id.relative_layout_container, "field 'mRelativeLayoutContainer'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ObservedCommodityDialogFragment observedCommodityDialogFragment = this.target;
        // A second call finds target already null and throws, so each binding must be paired with
        // exactly one unbind.
        if (observedCommodityDialogFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every field drops the fragment's references to its views, so fragment code that
        // can run after unbind must check these fields for null. To add a view, add a lookup in
        // the constructor and a matching null assignment here.
        observedCommodityDialogFragment.mImageView = null;
        observedCommodityDialogFragment.mImageViewAgencyImage = null;
        observedCommodityDialogFragment.mTextViewAgencyName = null;
        observedCommodityDialogFragment.mTextViewShareToYou = null;
        observedCommodityDialogFragment.mLinearLayoutAgency = null;
        observedCommodityDialogFragment.mTextViewCommodityName = null;
        observedCommodityDialogFragment.mTextViewPrice = null;
        observedCommodityDialogFragment.mTextViewCheckDetail = null;
        observedCommodityDialogFragment.mLinearLayoutReport = null;
        observedCommodityDialogFragment.mCardView = null;
        observedCommodityDialogFragment.mTextViewClose = null;
        observedCommodityDialogFragment.mRelativeLayoutContainer = null;
    }
}
