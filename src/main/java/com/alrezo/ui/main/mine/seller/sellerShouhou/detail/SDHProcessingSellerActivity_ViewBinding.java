/*
 * Connects SDHProcessingSellerActivity's annotated fields and click methods to its layout views.
 * The constructor looks up each view by id under the given root and assigns it to the activity's
 * field. For the four clickable views it also keeps the view and attaches a listener that calls
 * the matching activity method. unbind reverses this, clearing every field and listener so the
 * activity and views can be released, and it may run only once per binding.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.detail;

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

public class SDHProcessingSellerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SDHProcessingSellerActivity target;

    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    private View titleBackView;
    private View txtAgreeView;
    private View txtRejectView;
    private View txtApplyPlatformView;

    @UiThread
    public SDHProcessingSellerActivity_ViewBinding(SDHProcessingSellerActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SDHProcessingSellerActivity_ViewBinding(final SDHProcessingSellerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming this field and method when the id is
        // missing, so a layout change fails at bind time instead of as a later null.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // The debouncing listener drops a click that arrives before the main thread has run again
        // after the previous one, so a double tap does not call clickback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickback();
            }
        });
        // Views without click handlers are found and cast in one call; a view of the wrong class
        // fails here with the field named.
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        target.llayoutJintuikuan = Utils.findRequiredViewAsType(source, R.id.llayout_jintuikuan, "field 'llayoutJintuikuan'", LinearLayout.class);
        target.llayoutTuiohuotuikuan = Utils.findRequiredViewAsType(source, R.id.llayout_tuiohuotuikuan, "field 'llayoutTuiohuotuikuan'", LinearLayout.class);
        target.llayoutHuanhuo = Utils.findRequiredViewAsType(source, R.id.llayout_huanhuo, "field 'llayoutHuanhuo'", LinearLayout.class);
        target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.txt_agree, "field 'txtAgree' and method 'clickagree'");
        target.txtAgree = Utils.castView(view, R.id.txt_agree, "field 'txtAgree'", TextView.class);
        txtAgreeView = view;
        // Same pattern for agree: quick repeated taps reach clickagree once, which matters because
        // its type-4 path shows a dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickagree();
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_reject, "field 'txtReject' and method 'clickreject'");
        target.txtReject = Utils.castView(view, R.id.txt_reject, "field 'txtReject'", TextView.class);
        txtRejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickreject();
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_apply_platform, "field 'txtApplyPlatform' and method 'clickapply_platform'");
        target.txtApplyPlatform = Utils.castView(view, R.id.txt_apply_platform, "field 'txtApplyPlatform'", TextView.class);
        txtApplyPlatformView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickapply_platform();
            }
        });
        target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
        target.txtUphandleTimeTuikuan = Utils.findRequiredViewAsType(source, R.id.txt_uphandle_time_tuikuan, "field 'txtUphandleTimeTuikuan'", TextView.class);
        target.txtUphandleTimeTuiohuotuikuan = Utils.findRequiredViewAsType(source, R.id.txt_uphandle_time_tuihuotuikuan, "field 'txtUphandleTimeTuiohuotuikuan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SDHProcessingSellerActivity target = this.target;
        // A second unbind finds target null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the layout's views.
        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.llayoutJintuikuan = null;
        target.llayoutTuiohuotuikuan = null;
        target.llayoutHuanhuo = null;
        target.rlayoutCommomContent = null;
        target.txtAgree = null;
        target.txtReject = null;
        target.txtApplyPlatform = null;
        target.activityShouHouDetailProcessing = null;
        target.txtUphandleTimeTuikuan = null;
        target.txtUphandleTimeTuiohuotuikuan = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listener holds.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        txtAgreeView.setOnClickListener(null);
        txtAgreeView = null;
        txtRejectView.setOnClickListener(null);
        txtRejectView = null;
        txtApplyPlatformView.setOnClickListener(null);
        txtApplyPlatformView = null;
    }
}
