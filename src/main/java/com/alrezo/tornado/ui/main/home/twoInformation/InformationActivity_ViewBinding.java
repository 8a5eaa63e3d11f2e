/*
 * Wires InformationActivity's layout views into the activity's fields and connects its back and
 * right title buttons to the activity's back and menu methods. The constructor looks up each id
 * under a root view and stores the result in the matching field on the target. unbind later
 * reverses every step. The two clickable views are also kept here so that unbind can detach their
 * listeners, because each listener holds a reference to the target.
 */
package com.alrezo.tornado.ui.main.home.twoInformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InformationActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how it detects a second call.
     */
    private InformationActivity target;

    /**
     * Kept only so that unbind can remove the back button's click listener.
     */
    private View viewTitleBack;
    private View viewTitleRight;

    public InformationActivity_ViewBinding(InformationActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public InformationActivity_ViewBinding(final InformationActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView throws, and the error message uses this text to
        // name both the field and the method that depend on the view.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        viewTitleBack = view;
        // The debouncing listener ignores a quick second tap instead of calling back again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_home_fisheries, "field 'recyclerView'", XRecyclerView.class);
        target.activityAgriculturalService = Utils.findRequiredViewAsType(source, R.id.activity_agricultural_service, "field 'activityAgriculturalService'", LinearLayout.class);
        // The right title button follows the same pattern as the back button: one lookup as a
        // plain View, then a cast for the field, and the same view is reused for the menu
        // listener.
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'menu'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.menu();
            }
        });
        target.rlayoutAd = Utils.findRequiredViewAsType(source, R.id.rlayout_ad, "field 'rlayoutAd'", RelativeLayout.class);
        // A failed lookup anywhere in this sequence stops construction with an exception, and
        // fields assigned before it stay set.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        InformationActivity target = this.target;
        // A second unbind call fails here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.recyclerView = null;
        target.activityAgriculturalService = null;
        target.titleRight = null;
        target.rlayoutAd = null;
        target.mRefreshLayout = null;

        // Listeners are removed because each anonymous listener captures the activity and would
        // keep it reachable from the views.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
    }
}
