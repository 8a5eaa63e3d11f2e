/*
 * Binds the advertisement manager screen's views, among them a title bar, tab strip, pager and
 * deposit texts, into fields of its activity and connects two of them to click handlers. Clicks on
 * the back control and on the btnTuiguang button go through debouncing listeners to clickBack and
 * clickflb. The binding keeps those two views itself so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alrezo.tornado.R;

public class AdvertisementManagerActivity_ViewBinding implements Unbinder {
  private AdvertisementManagerActivity target;

  private View titleBackView;
  private View btnTuiguangView;

  /**
   * The decor view is searched, so the activity's content view must already be set when this runs.
   */
  public AdvertisementManagerActivity_ViewBinding(AdvertisementManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the two anonymous listeners can capture it.
   */
  public AdvertisementManagerActivity_ViewBinding(final AdvertisementManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both field and method, so a missing title_back id reports both in the
    // thrown exception.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A debounced click reaches clickBack once even if the back control is tapped repeatedly
        // in quick succession.
        target.clickBack();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    // Here title_right is bound as a plain field with no listener, so any click handling for it
    // must be set up by the activity itself.
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.activityAdvertisementManager = Utils.findRequiredViewAsType(source, R.id.activity_advertisement_manager, "field 'activityAdvertisementManager'", RelativeLayout.class);
    // The cast requires a Button or subclass in the layout; the view is then kept in
    // btnTuiguangView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_tuiguang, "field 'btnTuiguang' and method 'clickflb'");
    target.btnTuiguang = Utils.castView(view, R.id.btn_tuiguang, "field 'btnTuiguang'", Button.class);
    btnTuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickflb();
      }
    });
    target.textViewPayDepositDescription = Utils.findRequiredViewAsType(source, R.id.text_view_pay_deposit_description, "field 'textViewPayDepositDescription'", TextView.class);
    target.textViewPayDeposit = Utils.findRequiredViewAsType(source, R.id.text_view_pay_deposit, "field 'textViewPayDeposit'", TextView.class);
    target.textViewDepositDescription = Utils.findRequiredViewAsType(source, R.id.text_view_deposit_description, "field 'textViewDepositDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvertisementManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.tablayout = null;
    target.viewpager = null;
    target.activityAdvertisementManager = null;
    target.btnTuiguang = null;
    target.textViewPayDepositDescription = null;
    target.textViewPayDeposit = null;
    target.textViewDepositDescription = null;

    // Removing the listener drops the captured activity from a view that may outlive it.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnTuiguangView.setOnClickListener(null);
    btnTuiguangView = null;
  }
}
