/*
 * Binds views for ChoiceClassShopActivity in the ButterKnife style. The constructor looks up four
 * required views, stores them in the activity's fields, and wires debounced click listeners on the
 * add-type and back views to addType and clickback. The two clickable views are also kept here so
 * that unbind can detach their listeners. unbind clears every reference and may run only once.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ChoiceClassShopActivity_ViewBinding implements Unbinder {
  private ChoiceClassShopActivity target;

  private View txtAddTypeView;
  private View rlayoutBackView;

  @UiThread
  public ChoiceClassShopActivity_ViewBinding(ChoiceClassShopActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceClassShopActivity_ViewBinding(final ChoiceClassShopActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted string names the field
    // in that error message.
    target.bu = Utils.findRequiredViewAsType(source, R.id.bu, "field 'bu'", TextView.class);
    target.rcviewType = Utils.findRequiredViewAsType(source, R.id.rcview_type, "field 'rcviewType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_add_type, "field 'txtAddType' and method 'addType'");
    target.txtAddType = Utils.castView(view, R.id.txt_add_type, "field 'txtAddType'", TextView.class);
    // Kept so unbind can remove this listener later, since the activity field itself is nulled.
    txtAddTypeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call addType
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addType();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_back, "field 'rlayoutBack' and method 'clickback'");
    target.rlayoutBack = Utils.castView(view, R.id.rlayout_back, "field 'rlayoutBack'", RelativeLayout.class);
    rlayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceClassShopActivity target = this.target;
    // A second unbind fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bu = null;
    target.rcviewType = null;
    target.txtAddType = null;
    target.rlayoutBack = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    txtAddTypeView.setOnClickListener(null);
    txtAddTypeView = null;
    rlayoutBackView.setOnClickListener(null);
    rlayoutBackView = null;
  }
}
