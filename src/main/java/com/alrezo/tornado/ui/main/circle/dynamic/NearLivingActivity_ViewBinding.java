/*
 * Binds NearLivingActivity's views. The one-argument constructor binds against the window's decor
 * view, and the two-argument one fills the six fields by id, wiring only the back button's click
 * to back(). unbind nulls those fields, removes the back listener, and throws if called again.
 */
package com.alrezo.tornado.ui.main.circle.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.alrezo.tornado.R;

public class NearLivingActivity_ViewBinding implements Unbinder {
  private NearLivingActivity target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View titleBackClick;

  public NearLivingActivity_ViewBinding(NearLivingActivity target) {
    // The decor view is the root of the window, so every id set by setContentView can be found
    // under it; setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NearLivingActivity_ViewBinding(final NearLivingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // These views have no click handler, so no view reference is kept for them.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.activityNearLiving = Utils.findRequiredViewAsType(source, R.id.activity_near_living, "field 'activityNearLiving'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearLivingActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.recyclerView = null;
    target.xRefreshView = null;
    target.activityNearLiving = null;

    titleBackClick.setOnClickListener(null);
    titleBackClick = null;
  }
}
