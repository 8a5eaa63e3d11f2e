/*
 * Connects a ModityShopcarNumDialogFragment's layout to its view fields and sends taps on four
 * text views to its click(View) method. The constructor looks up each required view by id in
 * source, casts it, and stores it on the target. It also keeps the four clickable views in its own
 * fields so that unbind can later remove their listeners. unbind clears both the target's fields
 * and those listeners, and may run only once: a second call throws IllegalStateException.
 */
package com.alrezo.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ModityShopcarNumDialogFragment_ViewBinding implements Unbinder {
  private ModityShopcarNumDialogFragment target;

  /**
   * These views are kept only so that unbind can set their click listeners back to null.
   */
  private View txtMinusView;
  private View txtAddView;
  private View txtDismissView;
  private View txtSureView;

  @UiThread
  public ModityShopcarNumDialogFragment_ViewBinding(final ModityShopcarNumDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string appears
    // in that error so the failing field and method can be told apart.
    view = Utils.findRequiredView(source, R.id.txt_minus, "field 'txtMinus' and method 'click'");
    target.txtMinus = Utils.castView(view, R.id.txt_minus, "field 'txtMinus'", TextView.class);
    txtMinusView = view;
    // All four listeners call the same click(View) with the tapped view, so the fragment must
    // branch on that view to tell minus, add, dismiss and sure apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The number field and the image below are bound without click handlers, so unbind only nulls
    // them.
    target.etxtNumbers = Utils.findRequiredViewAsType(source, R.id.etxt_numbers, "field 'etxtNumbers'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'txtAdd' and method 'click'");
    target.txtAdd = Utils.castView(view, R.id.txt_add, "field 'txtAdd'", TextView.class);
    txtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.imgFengexian = Utils.findRequiredViewAsType(source, R.id.img_fengexian, "field 'imgFengexian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_dismiss, "field 'txtDismiss' and method 'click'");
    target.txtDismiss = Utils.castView(view, R.id.txt_dismiss, "field 'txtDismiss'", TextView.class);
    txtDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sure, "field 'txtSure' and method 'click'");
    target.txtSure = Utils.castView(view, R.id.txt_sure, "field 'txtSure'", TextView.class);
    txtSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and then cleared before any other work, which makes a repeated unbind
    // fail at the null check instead of touching views that were already released.
    ModityShopcarNumDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMinus = null;
    target.etxtNumbers = null;
    target.txtAdd = null;
    target.imgFengexian = null;
    target.txtDismiss = null;
    target.txtSure = null;

    // The listeners are removed before the stored views are dropped; their anonymous classes hold
    // a reference to target.
    txtMinusView.setOnClickListener(null);
    txtMinusView = null;
    txtAddView.setOnClickListener(null);
    txtAddView = null;
    txtDismissView.setOnClickListener(null);
    txtDismissView = null;
    txtSureView.setOnClickListener(null);
    txtSureView = null;
  }
}
