/*
 * Connects AuthInsuranceActivity's annotated fields to views looked up in a root view and routes
 * title_back taps to clickBack. unbind reverses this, and the activity's view fields must not be
 * used after it.
 */
package com.alrezo.ui.main.mine.seller.auth;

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

public class AuthInsuranceActivity_ViewBinding implements Unbinder {
  private AuthInsuranceActivity target;

  private View titleBackView;

  /**
   * Uses the window's decor view as the root, so every bound id must exist in the activity's
   * content layout.
   */
  @UiThread
  public AuthInsuranceActivity_ViewBinding(AuthInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthInsuranceActivity_ViewBinding(final AuthInsuranceActivity target, View source) {
    this.target = target;

    View view;
    // The description strings only feed the error that findRequiredView raises when the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling clickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
    target.activityInsurance = Utils.findRequiredViewAsType(source, R.id.activity_insurance, "field 'activityInsurance'", LinearLayout.class);
  }

  /**
   * Nulls the target's view fields and removes the click listener. A second call throws, because
   * target is already null after the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthInsuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.rcviewContent = null;
    target.activityInsurance = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
