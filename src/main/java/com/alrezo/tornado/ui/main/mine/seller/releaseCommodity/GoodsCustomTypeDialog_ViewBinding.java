/*
 * Binds a GoodsCustomTypeDialog's list, title text and an add TextView whose debounced clicks call
 * clickadd, using ButterKnife. The caller supplies the source view to search. unbind clears the
 * three fields and the listener, and throws if repeated.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class GoodsCustomTypeDialog_ViewBinding implements Unbinder {
  private GoodsCustomTypeDialog target;

  private View addTypeView;

  public GoodsCustomTypeDialog_ViewBinding(final GoodsCustomTypeDialog target, View source) {
    this.target = target;

    View view;
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", RecyclerView.class);
    // The description names both the field and the clickadd method, and it appears in the
    // exception thrown if txt_add_type is missing.
    view = Utils.findRequiredView(source, R.id.txt_add_type, "field 'txtAddType' and method 'clickadd'");
    target.txtAddType = Utils.castView(view, R.id.txt_add_type, "field 'txtAddType'", TextView.class);
    addTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickadd();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsCustomTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
    target.txtAddType = null;
    target.txtTitle = null;

    // addTypeView holds the view the listener was set on, because txtAddType was already nulled
    // above.
    addTypeView.setOnClickListener(null);
    addTypeView = null;
  }
}
