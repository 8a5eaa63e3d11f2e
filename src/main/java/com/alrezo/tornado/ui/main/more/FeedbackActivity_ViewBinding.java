/*
 * Wires the feedback screen's views into FeedbackActivity's fields and routes two taps to it: the
 * back area calls finishes() and the submit button calls commit(). The constructor looks up every
 * view once, checks that each id exists and has the expected widget type, and keeps the two
 * clickable views so unbind() can later detach their listeners. unbind() may run only once; it
 * drops every view reference from the activity and then the listeners that capture it.
 */
package com.alrezo.tornado.ui.main.more;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View titleBackView;

  /**
   * Kept only so unbind() can remove the submit listener, since the activity's own coommit field
   * is nulled first.
   */
  private View coommitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // This description string goes into the exception message if the id is absent, naming both the
    // field and the handler that depend on it.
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
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.etxt_content, "field 'content'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.coommit, "field 'coommit' and method 'commit'");
    target.coommit = Utils.castView(view, R.id.coommit, "field 'coommit'", Button.class);
    coommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.mTextViewCustomPhone = Utils.findRequiredViewAsType(source, R.id.text_view_custom_phone, "field 'mTextViewCustomPhone'", TextView.class);
    target.mCustomOnlineTime = Utils.findRequiredViewAsType(source, R.id.custom_online_time, "field 'mCustomOnlineTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.content = null;
    target.phone = null;
    target.coommit = null;
    target.mTextViewCustomPhone = null;
    target.mCustomOnlineTime = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    coommitView.setOnClickListener(null);
    coommitView = null;
  }
}
