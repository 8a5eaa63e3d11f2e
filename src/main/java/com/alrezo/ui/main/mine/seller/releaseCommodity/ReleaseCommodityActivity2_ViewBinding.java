package com.alrezo.ui.main.mine.seller.releaseCommodity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/**
 * Binds the views and click handlers of ReleaseCommodityActivity2 and undoes them in unbind; all
 * bindings are made on the UI thread.
 */
public class ReleaseCommodityActivity2_ViewBinding implements Unbinder {
    private ReleaseCommodityActivity2 target;
    /**
     * Each of these three fields keeps a clickable view so unbind can detach its listener after
     * the target's own fields are nulled.
     */
    private View view2131298849;
    private View view2131298860;
    private View view2131298226;

    @UiThread
    public ReleaseCommodityActivity2_ViewBinding(ReleaseCommodityActivity2 target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseCommodityActivity2_ViewBinding(final ReleaseCommodityActivity2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so a missing title_back
        // fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view2131298849 = view;
        // DebouncingOnClickListener drops a click that lands while an earlier one is still being
        // handled, so a fast double tap calls clickback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickback();
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'clickrighttitle'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
        view2131298860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickrighttitle();
            }
        });
        target.etxtGoodsName = Utils.findRequiredViewAsType(source, R.id.etxt_goods_name, "field 'etxtGoodsName'", EditText.class);
        target.rlayoutVideoContent = Utils.findRequiredViewAsType(source, R.id.rlayout_video_content, "field 'rlayoutVideoContent'", RelativeLayout.class);
        target.rlayoutGoodsPicContent = Utils.findRequiredViewAsType(source, R.id.rlayout_goods_pic_content, "field 'rlayoutGoodsPicContent'", RelativeLayout.class);
        target.rlayoutSaleType = Utils.findRequiredViewAsType(source, R.id.rlayout_sale_type, "field 'rlayoutSaleType'", RelativeLayout.class);
        target.rlayoutBaodanContent = Utils.findRequiredViewAsType(source, R.id.rlayout_baodan_content, "field 'rlayoutBaodanContent'", RelativeLayout.class);
        // The same view fills the release field and carries the clickrealease handler; renaming
        // either one means changing this id lookup and its message.
        view = Utils.findRequiredView(source, R.id.release, "field 'release' and method 'clickrealease'");
        target.release = Utils.castView(view, R.id.release, "field 'release'", TextView.class);
        view2131298226 = view;
        // The listener captures the final target, so it must be detached in unbind or the activity
        // stays reachable from the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickrealease();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseCommodityActivity2 target = this.target;
        // A second unbind throws instead of silently passing, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a failure partway through still leaves this
        // binding marked as unbound.
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.titleRight = null;
        target.etxtGoodsName = null;
        target.rlayoutVideoContent = null;
        target.rlayoutGoodsPicContent = null;
        target.rlayoutSaleType = null;
        target.rlayoutBaodanContent = null;
        target.release = null;

        // Listeners are detached through the stored views, not the target's fields, because those
        // fields were just set to null.
        view2131298849.setOnClickListener(null);
        view2131298849 = null;
        view2131298860.setOnClickListener(null);
        view2131298860 = null;
        view2131298226.setOnClickListener(null);
        view2131298226 = null;
    }
}
