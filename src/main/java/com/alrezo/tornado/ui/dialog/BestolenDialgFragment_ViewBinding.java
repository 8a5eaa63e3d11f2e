/*
 * Finds the txt_click view, stores it as the fragment's TextView and routes its clicks to clicka;
 * unbind reverses both steps.
 */
package com.alrezo.tornado.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class BestolenDialgFragment_ViewBinding implements Unbinder {
  private BestolenDialgFragment target;

  private View txtClickView;

  public BestolenDialgFragment_ViewBinding(final BestolenDialgFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no txt_click view.
    view = Utils.findRequiredView(source, R.id.txt_click, "field 'txtClick' and method 'clicka'");
    target.txtClick = Utils.castView(view, R.id.txt_click, "field 'txtClick'", TextView.class);
    txtClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so clicka is not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicka();
      }
    });
  }

  @Override
  public void unbind() {
    BestolenDialgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtClick = null;

    // Removing the listener drops its reference to the fragment, and the view field is cleared as
    // well.
    txtClickView.setOnClickListener(null);
    txtClickView = null;
  }
}
