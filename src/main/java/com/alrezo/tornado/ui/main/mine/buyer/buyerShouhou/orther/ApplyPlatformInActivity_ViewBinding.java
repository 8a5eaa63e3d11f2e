/*
 * Fills ApplyPlatformInActivity's view fields from its layout and routes two taps to it: the title
 * bar's back area calls clickback() and the btn_apply button calls clickapply(). The constructor
 * looks up each id under a root view and fails at once if an id is missing or holds another widget
 * type. unbind() undoes the work by nulling the fields and detaching the listeners. It may run
 * only once per instance.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther;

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

public class ApplyPlatformInActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; unbind() nulls it, and a null here marks the binding as
   * already cleared.
   */
  private ApplyPlatformInActivity target;

  /**
   * Kept apart from target.titleBack so that unbind() can still reach the view to detach its
   * listener.
   */
  private View titleBackView;

  private View btnApplyView;

  /**
   * Lookups start at the window's decor view, so the activity must already have its content view
   * set or the first required lookup throws.
   */
  public ApplyPlatformInActivity_ViewBinding(ApplyPlatformInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyPlatformInActivity_ViewBinding(final ApplyPlatformInActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables clicking,
    // so a fast double tap on back calls clickback() once.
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
    target.txtInputLimitTip = Utils.findRequiredViewAsType(source, R.id.txt_input_limit_tip, "field 'txtInputLimitTip'", TextView.class);
    target.etxtInput = Utils.findRequiredViewAsType(source, R.id.etxt_input, "field 'etxtInput'", EditText.class);
    target.llayoutInput = Utils.findRequiredViewAsType(source, R.id.llayout_input, "field 'llayoutInput'", LinearLayout.class);
    target.rlayoutImgContent = Utils.findRequiredViewAsType(source, R.id.rlayout_img_content, "field 'rlayoutImgContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'clickapply'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickapply();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyPlatformInActivity target = this.target;
    // Calling unbind() a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtInputLimitTip = null;
    target.etxtInput = null;
    target.llayoutInput = null;
    target.rlayoutImgContent = null;
    target.btnApply = null;

    // Each listener captures target, so clearing them stops these views from keeping the activity
    // reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
