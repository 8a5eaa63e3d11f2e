/*
 * Links InformationActivity's annotated fields to views found by id under a root view, and routes
 * title_back clicks to back() and title_right clicks to menu(). unbind reverses this by nulling
 * the fields and detaching both click listeners. It can run only once per binding.
 */
package com.alrezo.ui.main.home.twoInformation;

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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  /**
   * Holds the title_back view so unbind can remove its click listener.
   */
  private View view2131298849;

  /**
   * Holds the title_right view for the same reason.
   */
  private View view2131298860;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // With no root view given, the lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description text is used in that
    // exception's message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive while a click is
    // already being handled.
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
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'menu'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    view2131298860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu();
      }
    });
    target.rlayoutAd = Utils.findRequiredViewAsType(source, R.id.rlayout_ad, "field 'rlayoutAd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of touching
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.recyclerView = null;
    target.activityAgriculturalService = null;
    target.titleRight = null;
    target.rlayoutAd = null;

    // The click listeners are removed so these views no longer call into the activity.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131298860.setOnClickListener(null);
    view2131298860 = null;
  }
}
