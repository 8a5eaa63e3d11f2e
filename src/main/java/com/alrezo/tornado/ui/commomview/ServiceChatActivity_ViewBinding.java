/*
 * Connects ServiceChatActivity's views to its fields and routes clicks on the back, phone and map
 * views to clickBack, clickPhone and clickMap. Most lookups are plain typed assignments; the three
 * clickable views are found untyped, cast into their fields, saved in the binding's own fields and
 * given debounced listeners that capture the activity. unbind first clears the binding's target,
 * then every activity field, then each listener through the saved references.
 */
package com.alrezo.tornado.ui.commomview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ServiceChatActivity_ViewBinding implements Unbinder {
  private ServiceChatActivity target;

  /**
   * The three saved views let unbind reach the listeners after the activity's fields are nulled.
   */
  private View titleBackView;

  private View btnPhoneView;

  private View btnMapView;

  @UiThread
  public ServiceChatActivity_ViewBinding(ServiceChatActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceChatActivity_ViewBinding(final ServiceChatActivity target, View source) {
    this.target = target;

    View view;
    // The description covers field and method, so a missing title_back is reported for both.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // Debouncing drops rapid repeat taps; the tapped view is not used since clickBack takes no
    // arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Plain typed lookups: each throws an IllegalStateException naming the field if the id is
    // missing or holds another widget type.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtTuanzhu = Utils.findRequiredViewAsType(source, R.id.txt_tuanzhu, "field 'txtTuanzhu'", TextView.class);
    target.txtTuanzhuName = Utils.findRequiredViewAsType(source, R.id.txt_tuanzhu_name, "field 'txtTuanzhuName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'clickPhone'");
    // btnPhone is cast to RelativeLayout, so that container, not a Button, receives the click
    // listener.
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", RelativeLayout.class);
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhone();
      }
    });
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtPhoneNumber'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeContent = Utils.findRequiredViewAsType(source, R.id.time_content, "field 'timeContent'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // Same untyped find, cast, save and listen sequence, forwarding taps to clickMap.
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
    // A repeat unbind throws here since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are removed after the fields because the saved views, not target's fields, still
    // hold the references; nulling them releases the captured activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnMapView.setOnClickListener(null);
    btnMapView = null;
  }
}
