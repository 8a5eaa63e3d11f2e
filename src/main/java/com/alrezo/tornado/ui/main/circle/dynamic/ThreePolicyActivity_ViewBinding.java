/*
 * Connects ThreePolicyActivity's fields to views in its layout and makes the title back area call
 * back() on a debounced click. Lookups run in the constructor against the decor view or a supplied
 * root. unbind nulls every bound field, removes the listener, and throws if it is called a second
 * time.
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

public class ThreePolicyActivity_ViewBinding implements Unbinder {
  private ThreePolicyActivity target;

  private View titleBackView;

  public ThreePolicyActivity_ViewBinding(ThreePolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreePolicyActivity_ViewBinding(final ThreePolicyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // The field recyclerView is filled from id rcview_content, so renaming either side requires
    // updating this mapping and its error text.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'recyclerView'", RecyclerView.class);
    // xRefreshView must be the andview XRefreshView widget; any other class at this id fails the
    // cast check.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.activityThreePolicy = Utils.findRequiredViewAsType(source, R.id.activity_three_policy, "field 'activityThreePolicy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThreePolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.recyclerView = null;
    target.xRefreshView = null;
    target.activityThreePolicy = null;

    // Only titleBack has a listener, so it is the one view whose click handler needs removing.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
