/*
 * Binds UserScoreActivity's title bar, XRecyclerView list and root layout into the activity's
 * fields, and wires a debounced click on the title back area to finishes(). The one-argument
 * constructor searches the activity window, and the other searches a given root view. unbind
 * reverses the binding and can be used only once.
 */
package com.alrezo.tornado.ui.main.commom;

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

public class UserScoreActivity_ViewBinding implements Unbinder {
  private UserScoreActivity target;

  private View titleBackView;

  public UserScoreActivity_ViewBinding(UserScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserScoreActivity_ViewBinding(final UserScoreActivity target, View source) {
    this.target = target;

    View view;
    // If title_back is missing or is not a RelativeLayout, the constructor stops with an error
    // that names both the field and the finishes method bound to it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'finishes'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishes();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
    target.activityScoreUser = Utils.findRequiredViewAsType(source, R.id.activity_score_user, "field 'activityScoreUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserScoreActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rcviewContent = null;
    target.activityScoreUser = null;

    // Done after the fields are cleared, using the separately kept view reference.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
