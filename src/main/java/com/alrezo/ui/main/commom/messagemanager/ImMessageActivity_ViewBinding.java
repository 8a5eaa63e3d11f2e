/*
 * Connects ImMessageActivity's title-bar and content fields to views under the given root, and
 * clears them again. Only title_back gets a click listener, which calls clickBack through a
 * debouncing listener. That view is also kept in a field so unbind can remove the listener. unbind
 * runs once; a second call throws.
 */
package com.alrezo.ui.main.commom.messagemanager;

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

import com.alrezo.tornado.R;

public class ImMessageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private ImMessageActivity target;

  /**
   * Holds the only view with a listener, so unbind can detach it.
   */
  private View view2131298849;

  @UiThread
  public ImMessageActivity_ViewBinding(ImMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the given description if the id is missing or has the wrong type. This
   * fails fast when the layout does not match the activity's fields.
   */
  @UiThread
  public ImMessageActivity_ViewBinding(final ImMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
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
    target.rlayoutContent = Utils.findRequiredViewAsType(source, R.id.rlayout_content, "field 'rlayoutContent'", RelativeLayout.class);
  }

  /**
   * Clears the target first, then the six fields, then the back listener, which holds a reference
   * to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.rlayoutContent = null;

    view2131298849.setOnClickListener(null);
    view2131298849 = null;
  }
}
