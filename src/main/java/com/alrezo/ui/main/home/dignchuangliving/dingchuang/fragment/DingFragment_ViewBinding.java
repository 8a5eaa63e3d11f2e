/*
 * Connects DingFragment's annotated fields to views in the inflated layout and routes taps on
 * three of them to its handler methods. ButterKnife.bind creates this object and hands it back as
 * the fragment's Unbinder. unbind reverses the work and may run only once.
 */
package com.alrezo.ui.main.home.dignchuangliving.dingchuang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class DingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private DingFragment target;

  /**
   * These three views are kept only so unbind can remove the click listeners set on them.
   */
  private View instructionView;

  private View addressView;

  private View phoneView;

  @UiThread
  public DingFragment_ViewBinding(final DingFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, so a layout change shows up
    // at bind time and not as a null field later. The description names both the field and the
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.instruction, "field 'instruction' and method 'instruction'");
    target.instruction = Utils.castView(view, R.id.instruction, "field 'instruction'", TextView.class);
    instructionView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a quick double tap calls
    // instruction() once instead of opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.instruction();
      }
    });
    // These views only receive text and have no click handler, so no reference to them is kept for
    // unbind.
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iview_address, "field 'iviewAddress' and method 'address'");
    target.iviewAddress = Utils.castView(view, R.id.iview_address, "field 'iviewAddress'", ImageView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iview_phone, "field 'iviewPhone' and method 'phone'");
    target.iviewPhone = Utils.castView(view, R.id.iview_phone, "field 'iviewPhone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.etxtContent = Utils.findRequiredViewAsType(source, R.id.etxt_content, "field 'etxtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingFragment target = this.target;
    // A second unbind throws here; target is cleared before anything else so that every later call
    // is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.instruction = null;
    target.contact = null;
    target.address = null;
    target.iviewAddress = null;
    target.addressLayout = null;
    target.phone = null;
    target.iviewPhone = null;
    target.phoneLayout = null;
    target.etxtContent = null;

    // Removing the listeners stops the views' callbacks from reaching the fragment through the
    // captured target.
    instructionView.setOnClickListener(null);
    instructionView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
