/*
 * Binds the five @BindView fields of ShowInfoActivity to views in its layout and clears them again
 * on unbind. No listeners are attached here, so unbind only has to null the activity's fields. The
 * back button's click handling lives in the activity itself.
 */
package com.alrezo.ui.commomview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ShowInfoActivity_ViewBinding implements Unbinder {
  private ShowInfoActivity target;

  @UiThread
  public ShowInfoActivity_ViewBinding(ShowInfoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // ButterKnife.bind(this) in the activity reaches this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowInfoActivity_ViewBinding(ShowInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, with the
    // quoted field name in the message.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ShowInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call fails the null check above instead of
    // running twice.
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.txtContent = null;
  }
}
