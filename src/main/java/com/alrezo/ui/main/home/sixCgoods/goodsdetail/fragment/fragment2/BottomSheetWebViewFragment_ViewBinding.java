/*
 * Binds and releases four views of a WebView bottom sheet on a BottomSheetWebViewFragment, the
 * WebView, a title text, the close image and the title bar. Each view is looked up by id in the
 * constructor and nulled in unbind, which works only once.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class BottomSheetWebViewFragment_ViewBinding implements Unbinder {
  private BottomSheetWebViewFragment target;

  /**
   * Must run on the UI thread. All four ids must exist in source with the listed types, or
   * findRequiredViewAsType throws.
   */
  @UiThread
  public BottomSheetWebViewFragment_ViewBinding(BottomSheetWebViewFragment target, View source) {
    this.target = target;

    target.mWebViewBottomSheet = Utils.findRequiredViewAsType(source, R.id.web_view_bottom_sheet, "field 'mWebViewBottomSheet'", WebView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mIviewClose = Utils.findRequiredViewAsType(source, R.id.iview_close, "field 'mIviewClose'", ImageView.class);
    target.mRelativeLayoutTitle = Utils.findRequiredViewAsType(source, R.id.relative_layout_title, "field 'mRelativeLayoutTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same single-use rule as the sale-type binding: target is cleared first, so a second call
    // throws.
    BottomSheetWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same four fields bound above.
    target.mWebViewBottomSheet = null;
    target.mTextViewTitle = null;
    target.mIviewClose = null;
    target.mRelativeLayoutTitle = null;
  }
}
