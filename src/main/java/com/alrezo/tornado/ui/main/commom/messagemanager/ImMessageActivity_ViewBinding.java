/*
 * Copies views from an ImMessageActivity layout into the activity's fields and routes taps on the
 * title-bar back button to clickBack, using ButterKnife's lookup helpers. The constructor resolves
 * every id against one root view. It fails at once if an id is missing or has the wrong widget
 * type. unbind reverses the work by nulling the fields and detaching the listener, and it may run
 * only once.
 */
package com.alrezo.tornado.ui.main.commom.messagemanager;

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
   * Holds the activity until unbind. Once it is null, the binding counts as cleared.
   */
  private ImMessageActivity target;

  /**
   * Kept apart from target.titleBack so that unbind can still reach the view and remove its
   * listener after nulling the activity field.
   */
  private View titleBackView;

  public ImMessageActivity_ViewBinding(ImMessageActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ImMessageActivity_ViewBinding(final ImMessageActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. If the id is absent, the description
    // string ends up in the exception message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener ignores clicks that arrive in rapid succession, so a double tap does
    // not call clickBack twice.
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

  @Override
  public void unbind() {
    ImMessageActivity target = this.target;
    // A second unbind stops here with an exception instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.rlayoutContent = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
