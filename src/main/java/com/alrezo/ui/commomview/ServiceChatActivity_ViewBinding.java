/*
 * Connects ServiceChatActivity's annotated view fields and click methods to the views in a layout,
 * and later undoes that connection. The constructor finds each required view by ID, casts it to
 * the field's type and assigns it to the target. It attaches debouncing click listeners to the
 * back, phone and map views and keeps those three views so unbind can detach their listeners.
 * unbind clears every field the constructor set and may run only once per binding.
 */
package com.alrezo.ui.commomview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ServiceChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its once-only flag.
   */
  private ServiceChatActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View titleBackView;
  private View btnPhoneView;
  private View btnMapView;

  @UiThread
  public ServiceChatActivity_ViewBinding(ServiceChatActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceChatActivity_ViewBinding(final ServiceChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent from the source view tree. The description
    // string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener ignores clicks that come right after one it has just passed on, so a
    // quick double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds and casts in a single
    // step.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtTuanzhu = Utils.findRequiredViewAsType(source, R.id.txt_tuanzhu, "field 'txtTuanzhu'", TextView.class);
    target.txtTuanzhuName = Utils.findRequiredViewAsType(source, R.id.txt_tuanzhu_name, "field 'txtTuanzhuName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'clickPhone'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", RelativeLayout.class);
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhone();
      }
    });
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtPhoneNumber'", TextView.class);
    // This ID comes from the com.gxz R class rather than the app's own, so the layout's view must
    // carry that ID.
    target.time = Utils.findRequiredViewAsType(source, com.gxz.R.id.time, "field 'time'", TextView.class);
    target.timeContent = Utils.findRequiredViewAsType(source, R.id.time_content, "field 'timeContent'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'clickMap'");
    target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", RelativeLayout.class);
    btnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMap();
      }
    });
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.laodage = Utils.findRequiredViewAsType(source, R.id.laodage, "field 'laodage'", LinearLayout.class);
    target.rlayoutChatContent3 = Utils.findRequiredViewAsType(source, R.id.rlayout_chat_content3, "field 'rlayoutChatContent3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceChatActivity target = this.target;
    // A second call throws here instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the local copy serves for the rest of the method.
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtTuanzhu = null;
    target.txtTuanzhuName = null;
    target.phone = null;
    target.btnPhone = null;
    target.txtPhoneNumber = null;
    target.time = null;
    target.timeContent = null;
    target.address = null;
    target.btnMap = null;
    target.txtAddress = null;
    target.laodage = null;
    target.rlayoutChatContent3 = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity as its target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnMapView.setOnClickListener(null);
    btnMapView = null;
  }
}
