/*
 * Wires AllpyCSActivity's annotated fields and click methods to the views in its layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * It attaches click listeners for the back button and the two choice rows. It keeps those three
 * views in its own fields so that unbind can later detach the listeners and clear every reference
 * it set.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager.apply_shouhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AllpyCSActivity_ViewBinding implements Unbinder {
    private AllpyCSActivity target;

    /**
     * These views are held only so unbind can remove their listeners; each field pairs with one
     * click method on the target.
     */
    private View view2131298849;
    private View view2131297782;
    private View view2131297783;

    @UiThread
    public AllpyCSActivity_ViewBinding(AllpyCSActivity target) {
        // With no explicit source, the Activity's whole window decor view is searched, so all ids
        // must exist somewhere in the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllpyCSActivity_ViewBinding(final AllpyCSActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here instead of at click time. The description string names the field
        // and method in the resulting error message.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'click_back'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view2131298849 = view;
        // The debouncing base class filters rapid repeat taps, so a double tap on back or on a row
        // triggers its method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_back();
            }
        });
        // These views have no click methods, so they are only looked up and type-checked.
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llayout_tuihuotuikuan, "field 'llayoutTuihuotuikuan' and method 'click_tuihuotuikuan'");
        target.llayoutTuihuotuikuan = Utils.castView(view, R.id.llayout_tuihuotuikuan, "field 'llayoutTuihuotuikuan'", LinearLayout.class);
        view2131297782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_tuihuotuikuan();
            }
        });
        view = Utils.findRequiredView(source, R.id.llayout_tuikuan, "field 'llayoutTuikuan' and method 'click_tuikuan'");
        target.llayoutTuikuan = Utils.castView(view, R.id.llayout_tuikuan, "field 'llayoutTuikuan'", LinearLayout.class);
        view2131297783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_tuikuan();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllpyCSActivity target = this.target;
        // A second unbind fails instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.llayoutTuihuotuikuan = null;
        target.llayoutTuikuan = null;

        // The listeners are removed because each one captures the target Activity and would
        // otherwise keep it reachable from the views.
        view2131298849.setOnClickListener(null);
        view2131298849 = null;
        view2131297782.setOnClickListener(null);
        view2131297782 = null;
        view2131297783.setOnClickListener(null);
        view2131297783 = null;
    }
}
