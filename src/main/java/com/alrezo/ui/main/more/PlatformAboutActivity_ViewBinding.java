/*
 * Connects PlatformAboutActivity's bound view fields and its title_back click handler to views in
 * a layout, and releases them again on unbind. The one-argument constructor uses the window's
 * decor view as the search root. The two-argument constructor looks up each id, casts it to the
 * field's type and stores it on the target, and it hooks title_back to finishes through a
 * debouncing listener. After one unbind the target is cleared, so a second call throws.
 */
package com.alrezo.ui.main.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class PlatformAboutActivity_ViewBinding implements Unbinder {
  private PlatformAboutActivity target;

  /**
   * Holds the title_back view so unbind can detach its click listener later.
   */
  private View view2131298849;

  @UiThread
  public PlatformAboutActivity_ViewBinding(PlatformAboutActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformAboutActivity_ViewBinding(final PlatformAboutActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with an error that includes this description, naming both
    // the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'finishes'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks calls finishes
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishes();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.recyclerViewTestRv = Utils.findRequiredViewAsType(source, R.id.recycler_view_test_rv, "field 'recyclerViewTestRv'", RecyclerView.class);
    target.activityPlatformAbout2 = Utils.findRequiredViewAsType(source, R.id.activity_platform_about2, "field 'activityPlatformAbout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformAboutActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here
    // instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.recyclerViewTestRv = null;
    target.activityPlatformAbout2 = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // listener's captured target.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
  }
}
