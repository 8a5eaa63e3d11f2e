/*
 * Connects AgreeReturnTuihuoActivity's annotated fields to views found under a root view, and
 * sends clicks on three views to its methods: back to clickback, change-address to
 * clickchange_address, and confirm to clicksure. The one-argument constructor uses the window's
 * decor view as the root, and the two-argument form takes any root. Each required lookup fails
 * with an exception if the id is missing or the view has the wrong type. The quoted text names the
 * field and method so the failure can be traced. unbind clears the fields and listeners, and works
 * only once per binding.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.orthers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AgreeReturnTuihuoActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and that null is what the second-call check detects.
   */
  private AgreeReturnTuihuoActivity target;

  /**
   * These three views are kept only so that unbind can remove the listeners attached to them.
   */
  private View titleBackView;

  private View llayoutChangeAddressView;

  private View btnSureView;

  @UiThread
  public AgreeReturnTuihuoActivity_ViewBinding(AgreeReturnTuihuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeReturnTuihuoActivity_ViewBinding(final AgreeReturnTuihuoActivity target, View source) {
    // The fields are assigned in the order they were declared, and each clickable view gets its
    // listener right after its cast.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener drops a click that arrives while another debounced click is pending.
    // This stops a double tap from finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    // The shared local view now holds the change-address layout, after the back view has already
    // been saved.
    view = Utils.findRequiredView(source, R.id.llayout_change_address, "field 'llayoutChangeAddress' and method 'clickchange_address'");
    target.llayoutChangeAddress = Utils.castView(view, R.id.llayout_change_address, "field 'llayoutChangeAddress'", LinearLayout.class);
    llayoutChangeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchange_address();
      }
    });
    target.llayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
    target.etxtLiuyan = Utils.findRequiredViewAsType(source, R.id.etxt_liuyan, "field 'etxtLiuyan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'clicksure'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // The debounce also keeps one fast double tap on confirm from running clicksure twice, which
    // would send the state-17 request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeReturnTuihuoActivity target = this.target;
    // A repeat call throws rather than touching fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null lets the view tree be released even while this binding
    // object is still held.
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.llayoutChangeAddress = null;
    target.llayoutAddress = null;
    target.etxtLiuyan = null;
    target.btnSure = null;

    // Removing the listeners drops the anonymous classes that capture target, so none of the three
    // views keeps the activity alive.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llayoutChangeAddressView.setOnClickListener(null);
    llayoutChangeAddressView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
