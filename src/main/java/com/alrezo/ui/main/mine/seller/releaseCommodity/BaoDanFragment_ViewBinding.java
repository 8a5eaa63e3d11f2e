/*
 * Connects BaoDanFragment's list and add button to its fields, searching the given root view, and
 * sends add-button clicks to addElement. unbind clears both fields and removes the listener, and
 * throws if called a second time.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class BaoDanFragment_ViewBinding implements Unbinder {
  private BaoDanFragment target;

  /**
   * Holds the add button so unbind can remove its click listener.
   */
  private View view2131298941;

  @UiThread
  public BaoDanFragment_ViewBinding(final BaoDanFragment target, View source) {
    this.target = target;

    View view;
    // source is the fragment's inflated view, so both ids must be in that layout or the lookup
    // throws.
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_add_element, "field 'txtAddElement' and method 'addElement'");
    target.txtAddElement = Utils.castView(view, R.id.txt_add_element, "field 'txtAddElement'", Button.class);
    view2131298941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addElement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoDanFragment target = this.target;
    // target is nulled after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
    target.txtAddElement = null;

    view2131298941.setOnClickListener(null);
    view2131298941 = null;
  }
}
