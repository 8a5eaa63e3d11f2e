/*
 * Connects the seller after-sales detail screen for the chexiao state to its layout. The
 * constructor finds each required view under a root view and stores it in the activity's fields.
 * It also gives the back bar a debounced click handler that calls clickback. unbind undoes this:
 * it clears those fields and removes the handler. The one-argument constructor searches the
 * window's decor view, so it must run after the activity's content view is set. unbind may be
 * called only once.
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

/**
 * 卖家售后详情-撤销
 */
public class SHDChexiaoSellerActivity_ViewBinding implements Unbinder {
    private SHDChexiaoSellerActivity target;

    /**
     * Holds the back-bar view so unbind can still reach it to remove the listener after the
     * activity's titleBack field has been cleared.
     */
    private View view2131297948;

    public SHDChexiaoSellerActivity_ViewBinding(SHDChexiaoSellerActivity target) {
        // The decor view is the search root, so every id bound below must already be in the layout
        // set on the activity; otherwise findRequiredView throws an IllegalStateException that
        // names the field.
        this(target, target.getWindow().getDecorView());
    }

    public SHDChexiaoSellerActivity_ViewBinding(final SHDChexiaoSellerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view2131297948 = view;
        // The debounced listener ignores a second tap that arrives while the first is still being
        // handled, so a quick double tap calls clickback once.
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
        target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SHDChexiaoSellerActivity target = this.target;
        // target is cleared before anything else, so a second unbind fails here rather than
        // working on a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.goodsImageView = null;
        target.bigTitle = null;
        target.rlayoutCommomContent = null;

        view2131297948.setOnClickListener(null);
        view2131297948 = null;
    }
}
