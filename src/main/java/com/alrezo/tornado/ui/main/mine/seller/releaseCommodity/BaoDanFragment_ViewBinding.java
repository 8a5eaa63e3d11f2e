/*
 * Binds a BaoDanFragment's views with ButterKnife: a RecyclerView field, and a Button whose
 * debounced clicks call addElement. unbind clears both fields and the listener, and throws if
 * called twice.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class BaoDanFragment_ViewBinding implements Unbinder {
  private BaoDanFragment target;

  private View addElementView;

  /**
   * There is no single-argument constructor; the caller supplies source, the root view that every
   * id is searched in.
   */
  public BaoDanFragment_ViewBinding(final BaoDanFragment target, View source) {
    this.target = target;

    View view;
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_add_element, "field 'txtAddElement' and method 'addElement'");
    target.txtAddElement = Utils.castView(view, R.id.txt_add_element, "field 'txtAddElement'", Button.class);
    addElementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addElement();
      }
    });
  }

  @Override
  public void unbind() {
    BaoDanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
    target.txtAddElement = null;

    // The raw view is kept in addElementView because the txtAddElement field has already been
    // nulled above.
    addElementView.setOnClickListener(null);
    addElementView = null;
  }
}
