/*
 * Assigns the title bar views and the WebView of EditDetailFragmentWithWebView from the fragment's
 * root view in one pass. unbind reverses this by nulling the same four fields, and it throws if
 * called twice.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class EditDetailFragmentWithWebView_ViewBinding implements Unbinder {
  private EditDetailFragmentWithWebView target;

  @UiThread
  public EditDetailFragmentWithWebView_ViewBinding(EditDetailFragmentWithWebView target,
      View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain all four ids with matching view types
    // or construction fails.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDetailFragmentWithWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are cleared here; the WebView itself is not otherwise
    // touched.
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mTitleRight = null;
    target.mWebView = null;
  }
}
