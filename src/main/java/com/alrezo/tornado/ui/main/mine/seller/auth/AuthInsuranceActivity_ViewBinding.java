/*
 * Binds the title-bar views, an XRecyclerView and the root layout of AuthInsuranceActivity to its
 * fields. Only the back button gets a debounced click listener, which calls clickBack. unbind
 * nulls the fields, detaches that listener and clears the target, so a second call fails.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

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

  /**
   * Kept so unbind can remove the listener after target.titleBack has been nulled.
   */
  private View titleBackView;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs.
   */
  public AuthInsuranceActivity_ViewBinding(AuthInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthInsuranceActivity_ViewBinding(final AuthInsuranceActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting this description, if title_back is absent or is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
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
    // The list is bound as a field only; no adapter or listener is attached here.
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
    target.activityInsurance = Utils.findRequiredViewAsType(source, R.id.activity_insurance, "field 'activityInsurance'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthInsuranceActivity target = this.target;
    // Repeated unbinding throws, because the first call sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.rcviewContent = null;
    target.activityInsurance = null;

    // Detached so the retained view no longer holds the activity through the listener.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
