/*
 * Connects a GroupNoticeActivity to its title-bar widgets and the notice text view, and lets the
 * back button trigger clickBack. The constructor finds every id under the given root and throws
 * when one is missing or has an unexpected type. unbind, valid only once, nulls those fields and
 * removes the back button's listener.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class GroupNoticeActivity_ViewBinding implements Unbinder {
  private GroupNoticeActivity target;

  private View titleBackView;

  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target) {
    // Uses the decor view as root, which only works once the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupNoticeActivity_ViewBinding(final GroupNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // The notice text view must exist as a TextView, because a wrong type fails the cast here.
    target.txtNotice = Utils.findRequiredViewAsType(source, R.id.txt_notice, "field 'txtNotice'", TextView.class);
    // The back button has no field of its own, so its view is captured only for the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clickBack'");
    // Rapid double taps are filtered by the debouncing listener before clickBack runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Saved so that unbind can detach the listener later.
    titleBackView = view;
  }

  @Override
  public void unbind() {
    GroupNoticeActivity target = this.target;
    // Rejects a repeated unbind by throwing instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.txtNotice = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
