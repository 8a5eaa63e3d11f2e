/*
 * Binds AddressManagerActivity to its layout through ButterKnife: four views are looked up and
 * cast into activity fields, the add button is both stored and wired to btnAddAddress, and the
 * back view is wired without a field. The two listener views are kept here so unbind can detach
 * them after nulling the activity fields.
 */
package com.alrezo.ui.main.mine.buyer.addressManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  private View btnAddAddressView;

  private View titleBackView;

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rcviewAddress = Utils.findRequiredViewAsType(source, R.id.rcview_address, "field 'rcviewAddress'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'btnAddAddress'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", Button.class);
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddAddress();
      }
    });
    // Two activity methods are bound to title_back, so one listener calls clikback and then back,
    // in that order, on each click; this view gets no activity field.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clikback' and method 'back'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clikback();
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rcviewAddress = null;
    target.btnAddAddress = null;

    // Listeners are removed through the views saved in the constructor, since the activity keeps
    // no field for the back view.
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
