/*
 * Binds the activity's tab indicator, pager, root layout and title bar views to its fields. Clicks
 * on the title back area go through a debounced listener to onTitleBack. unbind clears every field
 * and detaches that listener so it no longer refers to the activity, and a second call to unbind
 * throws.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BuyerShouhouActivity_ViewBinding implements Unbinder {
    private BuyerShouhouActivity target;

    private View titleBackClickView;

    /**
     * Searches the decor view, so it must run after the activity's content view is set.
     */
    public BuyerShouhouActivity_ViewBinding(BuyerShouhouActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BuyerShouhouActivity_ViewBinding(final BuyerShouhouActivity target, View source) {
        this.target = target;

        // The lookups run in order. If one id is missing, the exception leaves earlier fields
        // assigned and later ones null, and a failure here happens before the title_back listener
        // is installed.
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mMagicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.activityCustomerService = Utils.findRequiredViewAsType(source, R.id.activity_customer_service, "field 'activityCustomerService'", LinearLayout.class);
        View view ;
        // title_back serves both as the mTitleBack field, cast to RelativeLayout, and as the click
        // source, so it is found once and the reference is shared.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onTitleBack'");
        target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
        titleBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleBack();
            }
        });
        target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
        target.mTitleRight0 = Utils.findRequiredViewAsType(source, R.id.title_right0, "field 'mTitleRight0'", TextView.class);
        target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
        target.mLlayoutRightTxts = Utils.findRequiredViewAsType(source, R.id.llayout_right_txts, "field 'mLlayoutRightTxts'", LinearLayout.class);
        target.mRelativeLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_bar, "field 'mRelativeLayoutTitleBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BuyerShouhouActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMagicIndicator = null;
        target.viewPager = null;
        target.activityCustomerService = null;
        target.mTitleBack = null;
        target.mTitleCenter = null;
        target.mTitleRight0 = null;
        target.mTitleRight = null;
        target.mLlayoutRightTxts = null;
        target.mRelativeLayoutTitleBar = null;

        // titleBackClickView is always set once construction has finished, so this call cannot see
        // null. Clearing the listener lets the activity be released even while the view lives on.
        titleBackClickView.setOnClickListener(null);
        titleBackClickView = null;
    }
}
