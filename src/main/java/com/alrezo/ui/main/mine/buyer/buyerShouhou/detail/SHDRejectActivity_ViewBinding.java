/*
 * Connects SHDRejectActivity's view fields and click handlers to a view tree, and later releases
 * them. The one-argument constructor binds against the activity window's decor view. The
 * two-argument constructor looks up each id and casts it to the field's type. For the back,
 * modify, cancel and platform views it also installs a listener that calls the matching activity
 * method. Those four views are kept in fields only so unbind can detach their listeners.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.detail;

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

public class SHDRejectActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which then uses the null value to reject a second call.
     */
    private SHDRejectActivity target;

    private View titleBackView;
    private View modifyApplyView;
    private View cancleApplyView;
    private View applyPlatformView;

    @UiThread
    public SHDRejectActivity_ViewBinding(SHDRejectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHDRejectActivity_ViewBinding(SHDRejectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the quoted field and method when
        // the id is absent. castView does the same when the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and reset on the main thread, so a quick double tap calls clickback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickback();
            }
        });
        // Views without a click handler are found and cast in one step. Each is required, so a
        // layout lacking any of these ids fails here rather than later in the activity.
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", ImageView.class);
        target.bigTitle = Utils.findRequiredViewAsType(source, R.id.big_title, "field 'bigTitle'", TextView.class);
        target.txtLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_liuyan, "field 'txtLiuyan'", TextView.class);
        target.rlayoutLiuyan = Utils.findRequiredViewAsType(source, R.id.rlayout_liuyan, "field 'rlayoutLiuyan'", RelativeLayout.class);
        target.txtTipTime = Utils.findRequiredViewAsType(source, R.id.txt_tip_time, "field 'txtTipTime'", TextView.class);
        target.llayoutJintuikuan = Utils.findRequiredViewAsType(source, R.id.llayout_jintuikuan, "field 'llayoutJintuikuan'", LinearLayout.class);
        target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_modify_apply, "field 'txtModifyApply' and method 'clickmodify_apply'");
        target.txtModifyApply = Utils.castView(view, R.id.txt_modify_apply, "field 'txtModifyApply'", TextView.class);
        modifyApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickmodify_apply();
            }
        });
        // The same debounce keeps a rapid double tap from calling clickcancle_apply twice.
        view = Utils.findRequiredView(source, R.id.txt_cancle_apply, "field 'txtCancleApply' and method 'clickcancle_apply'");
        target.txtCancleApply = Utils.castView(view, R.id.txt_cancle_apply, "field 'txtCancleApply'", TextView.class);
        cancleApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcancle_apply();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_apply_platform, "field 'txtApplyPlatform' and method 'clickapply_platform'");
        target.txtApplyPlatform = Utils.castView(view, R.id.txt_apply_platform, "field 'txtApplyPlatform'", TextView.class);
        applyPlatformView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickapply_platform();
            }
        });
        target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SHDRejectActivity target = this.target;
        // Guards against unbinding twice; target is cleared before anything else, so a repeated
        // call always reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the views.
        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.goodsImageView = null;
        target.bigTitle = null;
        target.txtLiuyan = null;
        target.rlayoutLiuyan = null;
        target.txtTipTime = null;
        target.llayoutJintuikuan = null;
        target.rlayoutCommomContent = null;
        target.txtModifyApply = null;
        target.txtCancleApply = null;
        target.txtApplyPlatform = null;
        target.activityShouHouDetailProcessing = null;

        // Removing the listeners breaks the views' references back to the activity through the
        // forwarding listener classes.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        modifyApplyView.setOnClickListener(null);
        modifyApplyView = null;
        cancleApplyView.setOnClickListener(null);
        cancleApplyView = null;
        applyPlatformView.setOnClickListener(null);
        applyPlatformView = null;
    }
}
