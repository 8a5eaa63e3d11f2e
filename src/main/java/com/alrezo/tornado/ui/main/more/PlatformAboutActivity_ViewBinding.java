/*
 * Binds the views of a PlatformAboutActivity layout to its fields and makes the back row call
 * target.finishes() through a debouncing listener. Lookups search the window's decor view by
 * default. unbind, allowed once, nulls the fields and detaches that listener.
 */
package com.alrezo.tornado.ui.main.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class PlatformAboutActivity_ViewBinding implements Unbinder {
  private PlatformAboutActivity target;

  private View titleBackClickableView;

  @UiThread
  public PlatformAboutActivity_ViewBinding(PlatformAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformAboutActivity_ViewBinding(final PlatformAboutActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing title_back id reports both
    // in the thrown error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'finishes'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishes();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // The RecyclerView is only stored here; this binding sets no adapter or layout manager on it.
    target.recyclerViewTestRv = Utils.findRequiredViewAsType(source, R.id.recycler_view_test_rv, "field 'recyclerViewTestRv'", RecyclerView.class);
    target.activityPlatformAbout2 = Utils.findRequiredViewAsType(source, R.id.activity_platform_about2, "field 'activityPlatformAbout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformAboutActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.recyclerViewTestRv = null;
    target.activityPlatformAbout2 = null;

    // Drops the listener that holds the activity through its captured target.
    titleBackClickableView.setOnClickListener(null);
    titleBackClickableView = null;
  }
}
