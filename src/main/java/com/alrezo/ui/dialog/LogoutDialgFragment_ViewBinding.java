/*
 * Binds LogoutDialgFragment's confirm button and sends its clicks to clicksure through a
 * debouncing listener. The button view is also kept here so that unbind can remove the listener
 * after nulling the fragment's field. A second unbind throws.
 */
package com.alrezo.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class LogoutDialgFragment_ViewBinding implements Unbinder {
  private LogoutDialgFragment target;

  /**
   * Held separately because target.btnSure is nulled in unbind before the listener is removed.
   */
  private View btnSureView;

  @UiThread
  public LogoutDialgFragment_ViewBinding(final LogoutDialgFragment target, View source) {
    this.target = target;

    View view;
    // Throws if btn_sure is missing; the string names both the field and the clicksure method.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'clicksure'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls clicksure without the view, unlike the onViewClicked bindings.
        target.clicksure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutDialgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
