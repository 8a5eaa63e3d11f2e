/*
 * Connects SHDSellerHadSendActivity's view fields and click handlers to a view tree, and later
 * releases them. The one-argument constructor binds against the window's decor view. The other
 * constructor finds each id and casts it to the field's type. It gives the back view, the
 * logistics row and the receive button listeners that forward to clickback, clickwuliu and
 * clickshouhuo. Those three views are kept so unbind can remove their listeners, and unbind can
 * succeed only once.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SHDSellerHadSendActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private SHDSellerHadSendActivity target;

    private View titleBackView;
    private View wuliuDetailView;
    private View shouhuoView;

    @UiThread
    public SHDSellerHadSendActivity_ViewBinding(SHDSellerHadSendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHDSellerHadSendActivity_ViewBinding(SHDSellerHadSendActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another type, throws IllegalStateException with a message
        // that includes the quoted field and method description.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // The debounced listener drops extra clicks until the first has been handled, so a fast
        // double tap makes one call.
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
        // Each plain view is required, so a layout without one of these ids fails at bind time.
        target.llayoutHadSend = Utils.findRequiredViewAsType(source, R.id.llayout_had_send, "field 'llayoutHadSend'", LinearLayout.class);
        target.llayoutFinish = Utils.findRequiredViewAsType(source, R.id.llayout_finish, "field 'llayoutFinish'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rlayout_wuliu_detail, "field 'rlayoutWuliuDetail' and method 'clickwuliu'");
        target.rlayoutWuliuDetail = Utils.castView(view, R.id.rlayout_wuliu_detail, "field 'rlayoutWuliuDetail'", RelativeLayout.class);
        wuliuDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickwuliu();
            }
        });
        target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
        // The receive button is cast to Button, so the layout must use that widget type or
        // castView throws.
        view = Utils.findRequiredView(source, R.id.btn_shouhuo, "field 'btnShouhuo' and method 'clickshouhuo'");
        target.btnShouhuo = Utils.castView(view, R.id.btn_shouhuo, "field 'btnShouhuo'", Button.class);
        shouhuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickshouhuo();
            }
        });
        target.llayoutShouhuo = Utils.findRequiredViewAsType(source, R.id.llayout_shouhuo, "field 'llayoutShouhuo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SHDSellerHadSendActivity target = this.target;
        // A second unbind fails here because the first one cleared target before doing anything
        // else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.llayoutHadSend = null;
        target.llayoutFinish = null;
        target.rlayoutWuliuDetail = null;
        target.rlayoutCommomContent = null;
        target.btnShouhuo = null;
        target.llayoutShouhuo = null;

        // Detaching the listeners removes the views' links back to the activity held through the
        // forwarding listeners.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        wuliuDetailView.setOnClickListener(null);
        wuliuDetailView = null;
        shouhuoView.setOnClickListener(null);
        shouhuoView = null;
    }
}
