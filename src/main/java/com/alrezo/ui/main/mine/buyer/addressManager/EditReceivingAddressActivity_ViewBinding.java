/*
 * Connects the activity's annotated view fields and click handlers to views in the given layout
 * root, and later releases them. The constructor looks up each required view by id, casts it and
 * assigns it to the target. Three clickable views get a DebouncingOnClickListener that forwards to
 * txtArea, clickBack or saveAddress. Those views are also kept in fields so unbind can remove
 * their listeners. unbind clears everything, and bindings can be cleared only once.
 */
package com.alrezo.ui.main.mine.buyer.addressManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class EditReceivingAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private EditReceivingAddressActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View txtAreaView;
  private View titleBackView;
  private View saveAddressView;

  @UiThread
  public EditReceivingAddressActivity_ViewBinding(EditReceivingAddressActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditReceivingAddressActivity_ViewBinding(final EditReceivingAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once with an exception naming the field if the id is absent
    // or the view has another type.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.etxtReceiver = Utils.findRequiredViewAsType(source, R.id.etxt_receiver, "field 'etxtReceiver'", EditText.class);
    target.etxtPhoneNum = Utils.findRequiredViewAsType(source, R.id.etxt_phone_num, "field 'etxtPhoneNum'", EditText.class);
    target.txtDiqu = Utils.findRequiredViewAsType(source, R.id.txt_diqu, "field 'txtDiqu'", TextView.class);
    // txt_area serves both as a field and as a click target, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.txt_area, "field 'txtArea' and method 'txtArea'");
    target.txtArea = Utils.castView(view, R.id.txt_area, "field 'txtArea'", TextView.class);
    txtAreaView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the activity's
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtArea();
      }
    });
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'areaLayout'", RelativeLayout.class);
    target.etxtAddressDetails = Utils.findRequiredViewAsType(source, R.id.etxt_address_details, "field 'etxtAddressDetails'", EditText.class);
    // The back and save views are only click targets, so no field on the target holds them.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clickBack'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'saveAddress'");
    saveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditReceivingAddressActivity target = this.target;
    // A second unbind fails here before anything else is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.etxtReceiver = null;
    target.etxtPhoneNum = null;
    target.txtDiqu = null;
    target.txtArea = null;
    target.areaLayout = null;
    target.etxtAddressDetails = null;

    // Removing listeners drops the anonymous classes, which hold references to the target.
    txtAreaView.setOnClickListener(null);
    txtAreaView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    saveAddressView.setOnClickListener(null);
    saveAddressView = null;
  }
}
