/*
 * Looks up the views of a DingFragment's layout once, stores each in the matching fragment field,
 * and wires three of them to fragment methods through Butter Knife's debouncing listener. The
 * constructor must run after the layout is inflated into source, because every lookup is required
 * and fails at once if its id is missing. unbind reverses all of it: it clears the fragment's view
 * fields, then detaches the three listeners it kept. It can run only once per binding.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.fragment;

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
   * Set by the constructor and nulled by unbind. A null value is how a repeated unbind is
   * detected.
   */
  private DingFragment target;

  /**
   * Kept apart from target.instruction so unbind can still reach the view and detach its listener
   * after the fragment fields are nulled.
   */
  private View instructionClickView;

  private View addressClickView;

  private View phoneClickView;

  /**
   * Utils throws IllegalStateException when an id is absent from source or the view is not of the
   * requested class. The quoted description names the field and method in that message, so a
   * layout change breaks here rather than at first use.
   */
  public DingFragment_ViewBinding(final DingFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The same view is cast into
    // target.instruction and also remembered for unbind.
    view = Utils.findRequiredView(source, R.id.instruction, "field 'instruction' and method 'instruction'");
    target.instruction = Utils.castView(view, R.id.instruction, "field 'instruction'", TextView.class);
    instructionClickView = view;
    // Butter Knife's debouncing listener drops a click that follows another before the main thread
    // has re-enabled clicks, so a double tap calls instruction() once. The anonymous class
    // captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.instruction();
      }
    });
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iview_address, "field 'iviewAddress' and method 'address'");
    target.iviewAddress = Utils.castView(view, R.id.iview_address, "field 'iviewAddress'", ImageView.class);
    addressClickView = view;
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
    phoneClickView = view;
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
  public void unbind() {
    DingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call, or a call that fails partway, still sees
    // null and throws.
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

    // Removing the listeners releases the anonymous classes that capture target, so views
    // outliving the fragment no longer keep it reachable.
    instructionClickView.setOnClickListener(null);
    instructionClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
  }
}
