/*
 * Binds the product category list screen: a RecyclerView and the title text become fields of
 * ProductTwoCategoriesActivity. The back and right title areas are bound only as click targets,
 * calling back() and menu(). Neither clickable view is stored on the activity, so this object
 * holds the only references unbind() uses to detach their listeners.
 */
package com.alrezo.tornado.ui.main.unkonow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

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
    // The description names only the method, so a missing title_back fails with a message about
    // back() rather than about a field.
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
    // A second unbind() throws here before it touches the listeners, whose views have already been
    // nulled.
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
