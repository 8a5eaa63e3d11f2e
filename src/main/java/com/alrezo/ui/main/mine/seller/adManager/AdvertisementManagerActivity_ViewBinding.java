/*
 * Connects AdvertisementManagerActivity's @BindView fields and @OnClick methods to views in its
 * layout. The constructor finds each view by id under the given root, casts it to the field's type
 * and stores it. It also wires the back and promotion buttons to clickBack and clickflb. unbind
 * reverses this by nulling every field and removing those two listeners, which is why the two
 * wired views are kept in fields.
 */
package com.alrezo.ui.main.mine.seller.adManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AdvertisementManagerActivity_ViewBinding implements Unbinder {
  private AdvertisementManagerActivity target;

  /**
   * Back view, kept so unbind can clear its listener.
   */
  private View view2131298849;

  /**
   * Promotion button, kept for the same reason.
   */
  private View view2131296681;

  @UiThread
  public AdvertisementManagerActivity_ViewBinding(AdvertisementManagerActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementManagerActivity_ViewBinding(AdvertisementManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time instead of leaving a null field; the text names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap calls
    // clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.activityAdvertisementManager = Utils.findRequiredViewAsType(source, R.id.activity_advertisement_manager, "field 'activityAdvertisementManager'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tuiguang, "field 'btnTuiguang' and method 'clickflb'");
    target.btnTuiguang = Utils.castView(view, R.id.btn_tuiguang, "field 'btnTuiguang'", Button.class);
    view2131296681 = view;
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
  @CallSuper
  public void unbind() {
    AdvertisementManagerActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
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

    // Removing the listeners stops these views from calling into the unbound activity.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
  }
}
