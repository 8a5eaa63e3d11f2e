/*
 * Binds the txt_click TextView of BestolenDialgFragment to its txtClick field and routes its
 * clicks, debounced, to clicka. unbind clears the field and the listener, and throws if the
 * binding was already cleared.
 */
package com.alrezo.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class BestolenDialgFragment_ViewBinding implements Unbinder {
  private BestolenDialgFragment target;

  private View txtClickView;

  @UiThread
  public BestolenDialgFragment_ViewBinding(final BestolenDialgFragment target, View source) {
    this.target = target;

    View view;
    // Throws when txt_click is missing from source; the message names both the field and the
    // clicka method that depend on it.
    view = Utils.findRequiredView(source, R.id.txt_click, "field 'txtClick' and method 'clicka'");
    target.txtClick = Utils.castView(view, R.id.txt_click, "field 'txtClick'", TextView.class);
    txtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicka();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BestolenDialgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtClick = null;

    txtClickView.setOnClickListener(null);
    txtClickView = null;
  }
}
