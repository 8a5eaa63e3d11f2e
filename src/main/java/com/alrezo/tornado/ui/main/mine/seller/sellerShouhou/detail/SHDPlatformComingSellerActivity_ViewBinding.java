/*
 * Binds the seller after-sales detail screen for the platform-coming state. The constructor finds
 * the title bar, goods image, heading, refund/return section and agree text under a root view and
 * stores them in the activity's fields. It sends debounced clicks on the back bar to clickback and
 * clicks on the agree text to clickagree. unbind clears all of these fields and then removes both
 * listeners. The one-argument constructor needs the content view to be set already, and unbind may
 * run only once.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SHDPlatformComingSellerActivity_ViewBinding implements Unbinder {
    private SHDPlatformComingSellerActivity target;

    /**
     * view2131297948 keeps the back bar and view2131298158 keeps the agree text, so their
     * listeners can be removed in unbind.
     */
    private View view2131297948;
    private View view2131298158;

    public SHDPlatformComingSellerActivity_ViewBinding(SHDPlatformComingSellerActivity target) {
        // Searching from the decor view means all bound ids must be in the layout already set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    public SHDPlatformComingSellerActivity_ViewBinding(final SHDPlatformComingSellerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view2131297948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickback();
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", ImageView.class);
        target.bigTitle = Utils.findRequiredViewAsType(source, R.id.big_title, "field 'bigTitle'", TextView.class);
        target.llayoutJintuikuanTuihuo = Utils.findRequiredViewAsType(source, R.id.llayout_jintuikuan_tuihuo, "field 'llayoutJintuikuanTuihuo'", LinearLayout.class);
        target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
        // The shared local view now points to the agree text, so its reference is saved to its own
        // field before the listener is attached.
        view = Utils.findRequiredView(source, R.id.txt_agree, "field 'txtAgree' and method 'clickagree'");
        target.txtAgree = Utils.castView(view, R.id.txt_agree, "field 'txtAgree'", TextView.class);
        view2131298158 = view;
        // Debouncing drops a tap that arrives while a previous click is still being handled, so a
        // double tap calls clickagree only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickagree();
            }
        });
    }

    @Override
    public void unbind() {
        SHDPlatformComingSellerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, the target field is null, so a repeated unbind throws instead of running
        // again.
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.goodsImageView = null;
        target.bigTitle = null;
        target.llayoutJintuikuanTuihuo = null;
        target.rlayoutCommomContent = null;
        target.txtAgree = null;

        // Both saved views have their listeners removed, so a click arriving after unbind cannot
        // reach the activity.
        view2131297948.setOnClickListener(null);
        view2131297948 = null;
        view2131298158.setOnClickListener(null);
        view2131298158 = null;
    }
}
