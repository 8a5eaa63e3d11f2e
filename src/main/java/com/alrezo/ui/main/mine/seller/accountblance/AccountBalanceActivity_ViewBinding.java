/*
 * Binds AccountBalanceActivity's title views and recycler list from its layout into the activity's
 * fields, wires the back button, and clears all of it again on unbind. The constructor looks each
 * view up by id under a source view and fails if one is missing. unbind may run only once, because
 * a second call throws.
 */
package com.alrezo.ui.main.mine.seller.accountblance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  private AccountBalanceActivity target;

  private View titleBackView;

  @UiThread
  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
    // With no source given, views are looked up under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBalanceActivity_ViewBinding(final AccountBalanceActivity target, View source) {
    this.target = target;

    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rxviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rxviewContent'", XRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.title_back, "method 'back' and method 'finishes'");
    titleBackView = view;
    // One debounced listener runs back() and then finishes(), in that order, for each accepted
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
        target.finishes();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rxviewContent = null;

    // Removing the listener drops the anonymous callback that captured the target activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
