/*
 * Binds the ad edit screen: title bar views, a title input, an ad picture, a link label and a
 * confirm button. Four of these views get click handlers that call the activity's clickBack,
 * clickAdpic, clickLink and clickSure. Each clickable view is stored both in the activity and in a
 * field here, so unbind can null the activity's references and still detach all four listeners.
 * The one-argument constructor uses the window's decor view, so the layout must already be set,
 * and unbind may run only once.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.edit;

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

public class EditAndModificationActivity_ViewBinding implements Unbinder {
  private EditAndModificationActivity target;

  /**
   * These four fields mirror the clickable views. They exist only so unbind can remove the
   * listeners after the activity's fields are nulled.
   */
  private View viewTitleBack;

  private View viewAdpic;

  private View viewLinkurl;

  private View viewSure;

  public EditAndModificationActivity_ViewBinding(EditAndModificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the four anonymous listeners can capture it. Each listener keeps the
   * activity reachable until unbind.
   */
  public EditAndModificationActivity_ViewBinding(final EditAndModificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Every clickable view follows the same steps: find it as a View, cast it into its field, save
    // a copy, then attach a debounced listener. A missing id throws IllegalStateException with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // These lookups have no click handler. They only require the id to exist with the stated
    // class; for example, etxt_title must be an EditText.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.etxtTitle = Utils.findRequiredViewAsType(source, R.id.etxt_title, "field 'etxtTitle'", EditText.class);
    // The ad picture is an ImageView. Tapping it calls clickAdpic, and debouncing lets only one
    // tap through until the main thread runs again.
    view = Utils.findRequiredView(source, R.id.iview_adpic, "field 'iviewAdpic' and method 'clickAdpic'");
    target.iviewAdpic = Utils.castView(view, R.id.iview_adpic, "field 'iviewAdpic'", ImageView.class);
    viewAdpic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdpic();
      }
    });
    // The link label is a TextView that forwards taps to clickLink.
    view = Utils.findRequiredView(source, R.id.txt_linkurl, "field 'txtLinkurl' and method 'clickLink'");
    target.txtLinkurl = Utils.castView(view, R.id.txt_linkurl, "field 'txtLinkurl'", TextView.class);
    viewLinkurl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLink();
      }
    });
    // btn_sure must be a Button. Because of debouncing, a quick double tap triggers clickSure only
    // once.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'clickSure'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSure();
      }
    });
  }

  @Override
  public void unbind() {
    EditAndModificationActivity target = this.target;
    // A null target shows the bindings were already released. Clearing it first makes any later
    // call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.etxtTitle = null;
    target.iviewAdpic = null;
    target.txtLinkurl = null;
    target.btnSure = null;

    // All four listeners are removed through the saved copies, because the activity's matching
    // fields were nulled above.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewAdpic.setOnClickListener(null);
    viewAdpic = null;
    viewLinkurl.setOnClickListener(null);
    viewLinkurl = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
