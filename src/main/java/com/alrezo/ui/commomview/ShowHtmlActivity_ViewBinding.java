/*
 * Binds a ShowHtmlActivity to its views: six views are looked up by id and stored on the activity,
 * and only the back button in the title bar gets a click listener, which calls clickback. The
 * one-argument constructor searches the activity's window decor view, so setContentView must have
 * run first. unbind clears the activity's fields and then the back button's listener, and throws
 * if it is called twice.
 */
package com.alrezo.ui.commomview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ShowHtmlActivity_ViewBinding implements Unbinder {
  private ShowHtmlActivity target;

  private View titleBackView;

  @UiThread
  public ShowHtmlActivity_ViewBinding(ShowHtmlActivity target) {
    // The decor view is the root that holds the content set by setContentView, so every id below
    // must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowHtmlActivity_ViewBinding(final ShowHtmlActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    // Kept so unbind can remove the listener after the activity's field has been nulled.
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    // A missing or wrongly typed view for any of these ids throws here instead of leaving the
    // field null.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ShowHtmlActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.webView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
