/*
 * Attaches SHDPlatformComingSellerActivity's view fields to views found by id under the window's
 * decor view or under a given root view. It routes taps on title_back to clickback and taps on
 * txt_agree to clickagree. Each required id is checked against the field's declared type and
 * written straight into the activity's fields. The two clickable views are also kept here so that
 * unbind can remove their listeners. unbind works once only; a second call throws because target
 * is already null.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.detail;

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

public class SHDPlatformComingSellerActivity_ViewBinding implements Unbinder {
  private SHDPlatformComingSellerActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove this view's listener after
   * that field has been nulled.
   */
  private View titleBackView;

  private View txtAgreeView;

  @UiThread
  public SHDPlatformComingSellerActivity_ViewBinding(SHDPlatformComingSellerActivity target) {
    // The decor view is the root of the activity's whole window, so every id in the layout set by
    // setContentView can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDPlatformComingSellerActivity_ViewBinding(final SHDPlatformComingSellerActivity target,
                                                     View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing from
    // source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener ignores taps that come in right after one it has just handled, so a
    // double tap on back calls finish once.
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
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", ImageView.class);
    target.bigTitle = Utils.findRequiredViewAsType(source, R.id.big_title, "field 'bigTitle'", TextView.class);
    target.llayoutJintuikuanTuihuo = Utils.findRequiredViewAsType(source, R.id.llayout_jintuikuan_tuihuo, "field 'llayoutJintuikuanTuihuo'", LinearLayout.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    // The view variable is reused; the title bar's view is already saved in titleBackView.
    view = Utils.findRequiredView(source, R.id.txt_agree, "field 'txtAgree' and method 'clickagree'");
    target.txtAgree = Utils.castView(view, R.id.txt_agree, "field 'txtAgree'", TextView.class);
    txtAgreeView = view;
    // Debouncing keeps a quick double tap from running clickagree twice, which for a refund-only
    // request would show the confirmation dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickagree();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDPlatformComingSellerActivity target = this.target;
    // A second unbind fails here because this.target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.goodsImageView = null;
    target.bigTitle = null;
    target.llayoutJintuikuanTuihuo = null;
    target.rlayoutCommomContent = null;
    target.txtAgree = null;

    // Listeners are removed after the fields are cleared, so these views no longer hold a
    // reference back to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtAgreeView.setOnClickListener(null);
    txtAgreeView = null;
  }
}
