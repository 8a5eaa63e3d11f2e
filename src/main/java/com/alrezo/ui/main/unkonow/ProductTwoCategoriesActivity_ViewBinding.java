/*
 * Connects ProductTwoCategoriesActivity to its layout. The constructor looks up the RecyclerView
 * and the title TextView into the activity's fields and attaches debounced click listeners that
 * call back() and menu(); unbind reverses all of it. The one-argument constructor searches the
 * activity's decor view, so it only finds the views after setContentView. The two clickable views
 * are kept here because the activity holds no fields for them, and unbind needs them to detach the
 * listeners.
 */
package com.alrezo.ui.main.unkonow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ProductTwoCategoriesActivity_ViewBinding implements Unbinder {
  private ProductTwoCategoriesActivity target;

  private View titleBackView;

  private View titleRightView;

  @UiThread
  public ProductTwoCategoriesActivity_ViewBinding(ProductTwoCategoriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductTwoCategoriesActivity_ViewBinding(final ProductTwoCategoriesActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", RecyclerView.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'menu'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTwoCategoriesActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
    target.titleCenter = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
