/*
 * Binds ChoiceClassShopDialogFragment's four view fields from an inflated layout and routes clicks
 * on the exit and add-type views to its onViewClicked. The constructor looks up each view by ID
 * and fails on a missing one. It keeps the two clickable views so that unbind can remove their
 * listeners. unbind nulls the fragment's fields and may run only once.
 */
package com.alrezo.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ChoiceClassShopDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here means unbind already ran, so a second call throws.
   */
  private ChoiceClassShopDialogFragment target;

  /**
   * Kept so unbind can detach the listeners after target's fields have been nulled.
   */
  private View txtExitView;
  private View txtAddTypeView;

  @UiThread
  public ChoiceClassShopDialogFragment_ViewBinding(final ChoiceClassShopDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is absent or the view has another type; the string
    // names the field in that error.
    target.bu = Utils.findRequiredViewAsType(source, R.id.bu, "field 'bu'", TextView.class);
    target.rcviewType = Utils.findRequiredViewAsType(source, R.id.rcview_type, "field 'rcviewType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_exit, "field 'txtExit' and method 'onViewClicked'");
    target.txtExit = Utils.castView(view, R.id.txt_exit, "field 'txtExit'", TextView.class);
    txtExitView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it forwards one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_type, "field 'txtAddType' and method 'onViewClicked'");
    target.txtAddType = Utils.castView(view, R.id.txt_add_type, "field 'txtAddType'", TextView.class);
    txtAddTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceClassShopDialogFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bu = null;
    target.rcviewType = null;
    target.txtExit = null;
    target.txtAddType = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the fragment.
    txtExitView.setOnClickListener(null);
    txtExitView = null;
    txtAddTypeView.setOnClickListener(null);
    txtAddTypeView = null;
  }
}
