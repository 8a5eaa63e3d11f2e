/*
 * Connects the close icon of AnchorDingboFragment's layout: the constructor finds iview_close in
 * the given root view and routes its debounced clicks to clickClose, while unbind removes that
 * listener and drops the references.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AnchorDingboFragment_ViewBinding implements Unbinder {
  private AnchorDingboFragment target;

  private View iviewCloseView;

  @UiThread
  public AnchorDingboFragment_ViewBinding(final AnchorDingboFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iview_close, "method 'clickClose'");
    iviewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    iviewCloseView.setOnClickListener(null);
    iviewCloseView = null;
  }
}
