/*
 * Stores six views of the web-view dialog, including its WebView and the coordinator layout around
 * it, into the target fragment and nulls them on unbind. No listeners are attached here, so unbind
 * only has fields to clear.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class WebViewDialogFragment_ViewBinding implements Unbinder {
  private WebViewDialogFragment target;

  /**
   * All six ids must be present in source. The first missing id or mismatched type throws and
   * stops the remaining assignments.
   */
  public WebViewDialogFragment_ViewBinding(WebViewDialogFragment target, View source) {
    this.target = target;

    target.mWebViewBottomSheet = Utils.findRequiredViewAsType(source, R.id.web_view_bottom_sheet, "field 'mWebViewBottomSheet'", WebView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mIviewClose = Utils.findRequiredViewAsType(source, R.id.iview_close, "field 'mIviewClose'", ImageView.class);
    target.mRelativeLayoutTitle = Utils.findRequiredViewAsType(source, R.id.relative_layout_title, "field 'mRelativeLayoutTitle'", RelativeLayout.class);
    target.mRelativeLayoutOutside = Utils.findRequiredViewAsType(source, R.id.relative_layout_outside, "field 'mRelativeLayoutOutside'", RelativeLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    WebViewDialogFragment target = this.target;
    // unbind may run only once; the null check turns a second call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the WebView field drops only the fragment's reference to it. Nothing here stops or
    // destroys the WebView itself.
    target.mWebViewBottomSheet = null;
    target.mTextViewTitle = null;
    target.mIviewClose = null;
    target.mRelativeLayoutTitle = null;
    target.mRelativeLayoutOutside = null;
    target.mCoordinatorLayout = null;
  }
}
