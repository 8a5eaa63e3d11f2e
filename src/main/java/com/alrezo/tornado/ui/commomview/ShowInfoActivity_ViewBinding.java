/*
 * Binds five title-bar and content views of a ShowInfoActivity to its fields, and unbind() clears
 * them again. There are no click listeners, so release only resets fields.
 */
package com.alrezo.tornado.ui.commomview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ShowInfoActivity_ViewBinding implements Unbinder {
  private ShowInfoActivity target;

  /**
   * For an activity the root defaults to the window's decor view, which covers the whole window
   * content. This assumes the window exists, that is, the content is already set.
   */
  public ShowInfoActivity_ViewBinding(ShowInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowInfoActivity_ViewBinding(ShowInfoActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowInfoActivity target = this.target;
    // The target is nulled before the fields, so a second call fails here instead of repeating the
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.txtContent = null;
  }
}
