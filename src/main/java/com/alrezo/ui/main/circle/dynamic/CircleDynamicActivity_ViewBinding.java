/*
 * Connects CircleDynamicActivity's annotated fields to the views of a layout and wires the back
 * button to target.back(). The constructor looks up each view by id and throws if one is missing
 * or has the wrong type. unbind later clears those fields and the click listener, and it may be
 * called only once.
 */
package com.alrezo.ui.main.circle.dynamic;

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

public class CircleDynamicActivity_ViewBinding implements Unbinder {
  private CircleDynamicActivity target;

  private View titleBackView;

  @UiThread
  public CircleDynamicActivity_ViewBinding(CircleDynamicActivity target) {
    // When no root view is given, the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDynamicActivity_ViewBinding(final CircleDynamicActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the message of the exception thrown when the id is
    // not found.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.recyclerViewTestRv = Utils.findRequiredViewAsType(source, R.id.recycler_view_test_rv, "field 'recyclerViewTestRv'", XRecyclerView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.activityCircleDynamic = Utils.findRequiredViewAsType(source, R.id.activity_circle_dynamic, "field 'activityCircleDynamic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDynamicActivity target = this.target;
    // A second unbind is an error, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.recyclerViewTestRv = null;
    target.imgTitleRight = null;
    target.activityCircleDynamic = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
